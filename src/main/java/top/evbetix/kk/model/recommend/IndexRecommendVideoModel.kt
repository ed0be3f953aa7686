package top.evbetix.kk.model.recommend

/** A video of a recommend row. */
data class IndexRecommendVideoModel(
    val vod_id: Int,
    val vod_name: String,
    val vod_pic: String,
    val vod_remarks: String
)
