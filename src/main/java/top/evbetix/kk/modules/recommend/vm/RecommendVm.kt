package top.evbetix.kk.modules.recommend.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.FontResources
import app.http.HttpUtils
import history.HistoryHelper
import kotlinx.coroutines.launch
import top.evbetix.kk.lib.base.BaseViewModel
import top.evbetix.kk.model.history.HistoryEntity
import top.evbetix.kk.model.recommend.IndexRecommendVideoModel
import top.evbetix.kk.model.recommend.RecommendModel
import util.FontHelper

/**
 * A recommend page: its adverts and rows from the server, the next page of a row's type, and the
 * latest watch history.
 */
class RecommendVm : BaseViewModel() {
    val recommend = MutableLiveData<RecommendModel>()

    /** The type id and the videos of the page that "load more" fetched last. */
    val more = MutableLiveData<Pair<Int, List<IndexRecommendVideoModel>>>()

    val history = MutableLiveData<List<HistoryEntity>>()

    /** The last page shown of each type; the rows come with page 1. */
    private val pages = HashMap<Int, Int>()

    fun load(navId: Int) {
        uiChange.showLoadingEvent.value = null
        viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().recommendIndex(navId) }
            val data = rs.data
            if (rs.isSuccess && data != null) {
                // A new load restarts every type's paging, since the rows come with page 1 again.
                pages.clear()
                uiChange.showContentEvent.value = null
                recommend.value = data
            } else {
                uiChange.showErrorRefreshEvent.value = null
            }
        }
    }

    fun loadMore(typeId: Int) {
        // A type not yet loaded further is on page 1, so its first call asks for page 2.
        val page = (pages[typeId] ?: 1) + 1
        viewModelScope.launch {
            val rs = HttpUtils.requestHttpNoCallback { FontResources.getTvApi().recommendList(typeId, page) }
            val data = rs.data
            if (!rs.isSuccess || data == null) {
                FontHelper.showToast(rs.msg)
            } else if (data.isEmpty()) {
                FontHelper.showToast("没有更多了")
            } else {
                // A page counts only when it brought videos. A failure or an empty page leaves the
                // count, so the same page is asked for next time.
                pages[typeId] = page
                more.value = typeId to data
            }
        }
    }

    /** The latest few videos watched, as many as the history row shows. */
    fun loadHistory() {
        viewModelScope.launch {
            // A failed read keeps the history last shown.
            val rs = HistoryHelper.listWithLimit(4)
            val data = rs.data
            if (rs.isSuccess && data != null) {
                history.value = data
            }
        }
    }
}
