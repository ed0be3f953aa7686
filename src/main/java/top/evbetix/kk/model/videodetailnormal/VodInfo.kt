package top.evbetix.kk.model.videodetailnormal

/** A video's info. */
data class VodInfo(
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = ""
)
