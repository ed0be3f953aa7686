package top.evbetix.kk.model.collection

/** A favourite video. */
data class CollectionModel(
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = ""
)
