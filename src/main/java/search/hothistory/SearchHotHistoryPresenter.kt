/*
 * Hosts the search page's history and hot-keyword area as one vertical grid, fed by a single
 * rowAdapter that lasts as long as the presenter. Each bind registers this presenter with the
 * activity, attaches the adapter to the grid and reports scrolls to the view model. populateRows
 * refills that adapter from a SearchHistoryAndHotModel, splitting history keys and hot keys into
 * rows of three, each group followed by its own footer model.
 */
package search.hothistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import cc.i8k.www.R
import search.SearchHotItemPresenter
import search.hothistory.footer.SearchHistoryFooterPresenter
import search.hothistory.history.SearchHistoryItemPresenter
import top.evbetix.kk.model.hothistory.SearchHistoryAndHotModel
import top.evbetix.kk.model.hothistory.SearchHistoryFooterModel
import top.evbetix.kk.model.hothistory.SearchHistoryKeyModel
import top.evbetix.kk.model.hothistory.SearchHotEmptyHeaderModel
import top.evbetix.kk.model.hothistory.SearchHotFooterModel
import top.evbetix.kk.model.hothistory.SearchHotKeyModel
import top.evbetix.kk.modules.search.SearchActivity
import top.evbetix.kk.modules.search.main.vm.SearchViewModel
import top.evbetix.kk.modules.search.wdiget.SearchVerticalGridView
import android.text.TextUtils
import widget.GridScrollListener

class SearchHotHistoryPresenter(val activity: SearchActivity) : Presenter() {
    /**
     * ArrayObjectAdapter with a single presenter hands every item added later, rows and footer
     * models alike, to SearchHistoryFooterPresenter.
     */
    private var rowAdapter: ArrayObjectAdapter = ArrayObjectAdapter(SearchHistoryFooterPresenter(activity))
    lateinit var vh: SearchHotHistoryViewHolder

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        activity.attachHotHistoryPresenter(this)
        vh = viewHolder as SearchHotHistoryViewHolder
        // Each bind wraps the same rowAdapter in a new ItemBridgeAdapter, so rows added by
        // populateRows reach whichever grid is bound.
        val adapter = ItemBridgeAdapter(rowAdapter)
        vh.grid.apply {
            setAdapter(adapter)
            setScrollListener(object : GridScrollListener {
                override fun onScrolled(scrollY: Int) {
                    val viewModel = activity.viewModel() as SearchViewModel
                    // Any scroll sets the view model's grid-scrolled flag to true; the other
                    // callbacks are empty, and nothing here resets it to false.
                    viewModel.gridScrolled().value = true
                }

                override fun onScrollTop() {
                }

                override fun onScrollStopped(scrollY: Int) {
                }

                override fun onScrollBottom() {
                }

                override fun onScrollStateChanged(newState: Int) {
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent!!.context)
        val view = inflater.inflate(R.layout.search_hothistory_layout, parent, false)
        return SearchHotHistoryViewHolder(view)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {

    }

    /**
     * 热门搜索和历史搜索
     *
     */
    fun populateRows(model: SearchHistoryAndHotModel) {
        // Clearing first makes each call replace the whole list rather than stacking rows.
        rowAdapter.clear()
        val searchHistoryList = model.searchHistoryList
        if (searchHistoryList.isNotEmpty()) {
            val historyList = searchHistoryList.map {
                SearchHistoryKeyModel(it)
            }
            // For example, seven history keys give rows of 3, 3 and 1; only the first row gets a
            // HeaderItem, and the others are headerless ListRows.
            historyList.chunked(3).forEachIndexed { index, list ->
                val listRowAdapter = ArrayObjectAdapter(SearchHistoryItemPresenter())
                listRowAdapter.addAll(0, list)
                var header = ""
                if (index == 0) {
                    val headerObject = HeaderItem(header)
                    rowAdapter.add(ListRow(headerObject, listRowAdapter))
                } else {
                    rowAdapter.add(ListRow(listRowAdapter))
                }
            }
            // The history footer is added only when there is at least one history key.
            rowAdapter.add(SearchHistoryFooterModel())
        }

        val hotList = model.searchHotModel
        val historyEmpty = model.searchHistoryList.isEmpty()
        // Hot keys appear only if the hot model exists and its keys string is non-empty; with no
        // history, an empty-header model is placed before them.
        if (hotList != null && !TextUtils.isEmpty(hotList.keys)) {
            if (historyEmpty) {
                rowAdapter.add(SearchHotEmptyHeaderModel())
            }
            // For example, keys "a,b,c,d" give four models in rows [a, b, c] and [d]; parts are
            // not trimmed, so spaces after commas stay in the key.
            val keyList = hotList.keys.split(",").map {
                SearchHotKeyModel(it)
            }
            keyList.chunked(3).forEachIndexed { index, list ->
                val listRowAdapter = ArrayObjectAdapter(SearchHotItemPresenter(activity))
                listRowAdapter.addAll(0, list)
                var header = ""
                if (index == 0) {
                    val headerObject = HeaderItem(header)
                    rowAdapter.add(ListRow(headerObject, listRowAdapter))
                } else {
                    rowAdapter.add(ListRow(listRowAdapter))
                }
            }
            rowAdapter.add(SearchHotFooterModel())
        }
    }

    class SearchHotHistoryViewHolder(view: View) : Presenter.ViewHolder(view) {
        var grid: SearchVerticalGridView = view.findViewById(R.id.search_history_hot_container)!!
    }
}
