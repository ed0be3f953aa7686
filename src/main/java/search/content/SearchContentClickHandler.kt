/*
 * Handles clicks on search result cards by opening the video detail screen for the clicked video.
 * It then moves that video's name to the front of the search history, which MMKV stores as a JSON
 * string list. Clicks on other item types are ignored.
 */
package search.content

import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import top.evbetix.kk.model.searchcontent.SearchContentVideoDataModel
import top.evbetix.kk.modules.videodetail.VideoDetailActivity

object SearchContentClickHandler : BaseOnItemViewClickedListener<Any> {
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?,
    ) {
        if (item is SearchContentVideoDataModel) {
            val posterVod = item
            // The context comes from the row's grid view, so rowViewHolder must be a
            // ListRowPresenter.ViewHolder or this cast throws.
            val context = (rowViewHolder as ListRowPresenter.ViewHolder).gridView.context
            VideoDetailActivity.VideoDetailLauncher.start(context, posterVod.vod_id)

            // 保存查询记录
            val listStr = MMKV.defaultMMKV().getString("search_history", "[]")
            val list: List<String> = Gson().fromJson(listStr, object : TypeToken<List<String>>() {}.type)
            val searchHistoryList = list.toMutableList()
            // Removing before inserting at index 0 moves a repeated name to the front instead of
            // duplicating it; for example, [A, B, C] with B clicked becomes [B, A, C].
            searchHistoryList.remove(posterVod.vod_name)
            searchHistoryList.add(0, posterVod.vod_name)
            // 只保留12个历史记录
            val result = if (searchHistoryList.size > 12) {
                searchHistoryList.subList(0, 12)
            } else {
                searchHistoryList
            }
            MMKV.defaultMMKV().putString("search_history", Gson().toJson(result))
        }
    }
}
