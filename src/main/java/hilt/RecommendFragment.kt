package hilt

import adapter.AdvertLine1Adapter
import adapter.AdvertLine2Adapter
import adapter.EmptyFooterAdapter
import adapter.HistoryAdapter
import adapter.MoreAdapter
import adapter.SearchFooterAdapter
import adapter.SearchHeaderAdapter
import adapter.VideoAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendFragmentBinding
import app.ui.base.PageConfig
import cc.i8k.www.R
import top.evbetix.kk.model.common.AdvertModel
import top.evbetix.kk.model.history.HistoryEntity
import top.evbetix.kk.model.recommend.IndexRecommendVideoModel
import top.evbetix.kk.model.recommend.RecommendFooterBackTopModel
import top.evbetix.kk.model.recommend.RecommendFooterModel
import top.evbetix.kk.model.recommend.RecommendModel
import top.evbetix.kk.modules.main.vm.MainVm
import top.evbetix.kk.modules.recommend.vm.RecommendVm
import top.evbetix.kk.modules.videodetail.VideoDetailActivity
import util.AdvertUtilKt

/**
 * A page of the home pager for one nav: the search box, the adverts in two lines (the watch history
 * leads the second), then a row of videos for each type, each followed by its "load more" (the
 * last one also by back to top and search).
 */
class RecommendFragment : BaseHiltFragment<RecommendVm, RecommendFragmentBinding>() {
    /**
     * With the select effect off, rows look the same whether selected or not.
     */
    private val rowPresenter = ListRowPresenter().apply { selectEffectEnabled = false }
    /**
     * The list may hold only these five classes. An item of any other class finds no presenter.
     */
    private val rows = ArrayObjectAdapter(
        ClassPresenterSelector()
            .addClassPresenter(SearchHeader::class.java, SearchHeaderAdapter(this))
            .addClassPresenter(ListRow::class.java, rowPresenter)
            .addClassPresenter(RecommendFooterModel::class.java, MoreAdapter(this))
            .addClassPresenter(RecommendFooterBackTopModel::class.java, SearchFooterAdapter(this))
            .addClassPresenter(EmptyFooter::class.java, EmptyFooterAdapter())
    )
    private val line1 = ArrayObjectAdapter(AdvertLine1Adapter())
    /**
     * The second advert line mixes history entries and adverts, each drawn by its own presenter.
     */
    private val line2 = ArrayObjectAdapter(
        ClassPresenterSelector()
            .addClassPresenter(HistoryEntity::class.java, HistoryAdapter(this))
            .addClassPresenter(AdvertModel::class.java, AdvertLine2Adapter())
    )
    private val videoAdapter = VideoAdapter()

    /** Each type's row of videos, which "load more" appends to. */
    private val typeRows = HashMap<Int, ArrayObjectAdapter>()

    /**
     * This throws once the fragment is detached, so launches must happen while it is attached.
     */
    val launchContext: Context
        get() = requireActivity()

    override fun getPageConfig() = PageConfig(R.layout.recommend_fragment)

    override fun initData() {
        val bridgeAdapter = ItemBridgeAdapter(rows)
        bridgeAdapter.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
                // Rows show their header only when expanded; their items report clicks to the row.
                if (viewHolder.presenter === rowPresenter) {
                    rowPresenter.setRowViewExpanded(viewHolder.viewHolder, true)
                    rowPresenter.getRowViewHolder(viewHolder.viewHolder).onItemViewClickedListener =
                        OnItemViewClickedListener { _, item, _, _ -> onItemClick(item) }
                }
            }
        })
        bind.recommendGrid.adapter = bridgeAdapter
        bind.recommendGrid.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // The home title gives its room to the page below the first row, and comes back on it.
                val uri = if (position == 0) "uriShowTitle" else "uriHideTitle"
                // With no navigator set, the change is dropped.
                ViewModelProvider(requireActivity())[MainVm::class.java].navigator?.onUriChanged(Uri.parse(uri))
            }
        })
        viewModel.recommend.observe(viewLifecycleOwner) { showRows(it) }
        // A page for a type that showRows has since removed is dropped, as typeRows no longer
        // holds it. Pages append at the row's end.
        viewModel.more.observe(viewLifecycleOwner) { (typeId, videos) ->
            typeRows[typeId]?.let { it.addAll(it.size(), videos) }
        }
        viewModel.history.observe(viewLifecycleOwner) { history ->
            // Replaced as a whole, so that the line's selection stays on its first item.
            line2.setItems(history + line2.unmodifiableList<Any>().filterIsInstance<AdvertModel>(), null)
        }
        // navId comes from newInstance. A fragment built otherwise reads 0.
        viewModel.load(requireArguments().getInt("navId"))
    }

    override fun onResume() {
        super.onResume()
        // Back from a video, the history row shows the latest.
        if (line1.size() > 0) {
            // The history is refreshed only while the advert lines exist, as its items live in
            // line2.
            viewModel.loadHistory()
        }
    }

    override fun onRetry() {
        viewModel.load(requireArguments().getInt("navId"))
    }

    fun loadMore(typeId: Int) {
        viewModel.loadMore(typeId)
    }

    /**
     * Rebuilds the whole list, so new data replaces the old rows. With 5 adverts, line1 takes 2
     * and line2 the other 3, with the history later placed before them. With 1 advert, line2
     * starts empty.
     */
    private fun showRows(data: RecommendModel) {
        rows.clear()
        typeRows.clear()
        line1.clear()
        line2.clear()
        rows.add(SearchHeader)
        if (data.advert.isNotEmpty()) {
            // Two wide adverts fill the first line; the rest follow the history in the second.
            line1.addAll(0, data.advert.take(2))
            line2.addAll(0, data.advert.drop(2))
            rows.add(ListRow(line1))
            rows.add(ListRow(line2))
            // Called after line2 holds its adverts, so the history update keeps them behind the
            // history.
            viewModel.loadHistory()
        }
        for (recommend in data.list) {
            val videos = ArrayObjectAdapter(videoAdapter)
            videos.addAll(0, recommend.vod_list)
            typeRows[recommend.type_id] = videos
            rows.add(ListRow(HeaderItem(recommend.type_id.toLong(), recommend.type_name), videos))
            // The last type ends with back to top and search instead of load more. With no types,
            // only the empty footer follows.
            rows.add(
                if (recommend === data.list.last()) RecommendFooterBackTopModel(recommend) else RecommendFooterModel(recommend)
            )
        }
        rows.add(EmptyFooter)
    }

    private fun onItemClick(item: Any?) {
        when (item) {
            is IndexRecommendVideoModel -> VideoDetailActivity.VideoDetailLauncher.start(launchContext, item.vod_id)
            is HistoryEntity -> VideoDetailActivity.VideoDetailLauncher.start(launchContext, item.vod_id)
            is AdvertModel -> AdvertUtilKt.handleAdvertClick(launchContext, item)
        }
    }

    /** The search box that starts the list. */
    private object SearchHeader

    /** The empty item that ends the list. */
    private object EmptyFooter

    companion object {
        @JvmStatic
        fun newInstance(navId: Int) = RecommendFragment().apply {
            // The key must match the one initData and onRetry read.
            arguments = Bundle().apply { putInt("navId", navId) }
        }
    }
}
