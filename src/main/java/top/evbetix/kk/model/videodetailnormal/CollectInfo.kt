package top.evbetix.kk.model.videodetailnormal

/** 1 when the user collected the video. */
data class CollectInfo(var is_collect: Int = 0)
