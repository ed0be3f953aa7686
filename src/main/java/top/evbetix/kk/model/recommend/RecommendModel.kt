package top.evbetix.kk.model.recommend

import top.evbetix.kk.model.common.AdvertModel

/** A recommend page: its adverts and its rows, one per type. */
data class RecommendModel(
    val advert: List<AdvertModel>,
    val list: List<IndexRecommendModel>
)
