package top.evbetix.kk.model.recommend

/** The footer below the last row: back to top, load more and search. */
data class RecommendFooterBackTopModel(val indexRecommend: IndexRecommendModel)
