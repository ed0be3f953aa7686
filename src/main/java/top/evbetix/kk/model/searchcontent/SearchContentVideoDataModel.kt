package top.evbetix.kk.model.searchcontent

/** One video of the search results. */
data class SearchContentVideoDataModel(
    val vod_id: Int,
    val vod_name: String,
    val vod_pic: String,
    val vod_remarks: String
)
