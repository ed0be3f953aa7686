package top.evbetix.kk.model.recommend

/** The "load more" below a row. */
data class RecommendFooterModel(val indexRecommend: IndexRecommendModel)
