/*
 * Builds the search screen from two columns, whose views are created and bound by hand, and a grid
 * of result rows fed from the view model. Hot keywords and history are reloaded on every resume
 * and go to the history presenter. Each page of results becomes rows of four, and reaching the
 * last row asks for the next page. The presenters are handed back through the setter methods, and
 * once the keys are laid out the keyboard gets the first focus.
 */
package top.evbetix.kk.modules.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import app.search.keyboard.SearchKeyboardPresenter
import app.ui.base.PageConfig
import cc.i8k.www.R
import databinding.SearchActivityBinding
import hilt.BaseHiltActivity
import search.content.SearchContentClickHandler
import search.content.SearchContentVideoPresenter
import search.hothistory.SearchHotHistoryPresenter
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.modules.search.main.vm.SearchViewModel
import widget.GridScrollListener

/**
 * Search screen: the keyboard, the search history and hot keywords, and the results of the input
 * in rows of four; a result opens the video detail.
 */
class SearchActivity : BaseHiltActivity<SearchViewModel, SearchActivityBinding>() {
    var searchKeyboardPresenter: SearchKeyboardPresenter? = null
        private set
    private var hotHistoryPresenter: SearchHotHistoryPresenter? = null
    /**
     * Every result row has its clicks routed to SearchContentClickHandler when its view holder is
     * set up.
     */
    private val contentAdapter = ArrayObjectAdapter(object : ListRowPresenter() {
        override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
            super.initializeRowViewHolder(holder)
            holder.onItemViewClickedListener = SearchContentClickHandler
        }
    })

    override fun inject() {
        (generatedComponent() as SearchInjector).injectSearchActivity(this)
    }

    override fun getPageConfig() = PageConfig(R.layout.search_activity)

    override fun initData() {
        addColumn(binding.searchKeyboardColumn, SearchKeyboardPresenter(this))
        addColumn(binding.searchHotHistoryColumn, SearchHotHistoryPresenter(this))
        binding.searchContentGrid.adapter = ItemBridgeAdapter(contentAdapter)
        // The next page loads once the last row of results is selected.
        binding.searchContentGrid.setGridScrollListener(object : GridScrollListener {
            override fun onReachBottom() {
                vm.loadMore()
            }
        })
        // Until attachHotHistoryPresenter has run, loaded keywords and history are not shown.
        vm.hotHistory.observe(this) { hotHistoryPresenter?.populateRows(it) }
        // Page 1 or a cleared input empties the grid first; later pages append. For example, a
        // first page of 8 videos gives two rows of four, and a next page of 3 adds one row of 3.
        // The empty notice shows only for a first page with no videos.
        vm.results.observe(this) { page ->
            if (page == null || page.first == 1) contentAdapter.clear()
            page?.second?.chunked(4)?.forEach {
                contentAdapter.add(ListRow(ArrayObjectAdapter(SearchContentVideoPresenter()).apply { addAll(0, it) }))
            }
            val nothingFound = page != null && page.first == 1 && page.second.isEmpty()
            binding.searchContentEmpty.visibility = if (nothingFound) View.VISIBLE else View.GONE
        }
        // Once the keys are laid out, the focus starts on the keyboard.
        binding.searchKeyboardColumn.post { searchKeyboardPresenter?.requestKeyboardFocus() }
    }

    /** The history may have grown while a result was open. */
    override fun onResume() {
        super.onResume()
        vm.loadHotHistory()
    }

    /**
     * A column has no data item, so the presenter's view is bound with null.
     */
    private fun addColumn(column: ViewGroup, presenter: Presenter) {
        val holder = presenter.onCreateViewHolder(column)
        column.addView(holder.view)
        presenter.onBindViewHolder(holder, null)
    }

    @JvmName("searchViewModel")
    fun getViewModel(): SearchViewModel = viewModel

    fun viewModel(): BaseViewModel = viewModel

    /**
     * The post at the end of initData can move focus to the keyboard only if this was called
     * before then.
     */
    fun setKeyboardPresenter(presenter: SearchKeyboardPresenter) {
        searchKeyboardPresenter = presenter
    }

    fun searchPresenter() = searchKeyboardPresenter

    fun attachHotHistoryPresenter(presenter: SearchHotHistoryPresenter) {
        hotHistoryPresenter = presenter
    }

    object SearchLauncher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
