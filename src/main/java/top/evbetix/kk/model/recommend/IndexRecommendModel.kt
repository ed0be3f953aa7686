package top.evbetix.kk.model.recommend

/** A recommend row: a type and the first page of its videos. */
data class IndexRecommendModel(
    val type_id: Int,
    val type_name: String,
    val vod_list: List<IndexRecommendVideoModel>
)
