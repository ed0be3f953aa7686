package top.evbetix.kk.model.videodetailnormal

/** A playback speed. */
data class VideoRateModel(val name: String, val index: Int, val rate: Float)
