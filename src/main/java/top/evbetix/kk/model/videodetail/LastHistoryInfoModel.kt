package top.evbetix.kk.model.videodetail

/** Where a video resumes: the player (line) index, the section index and the position in ms. */
data class LastHistoryInfoModel(
    val playerIndex: Int = 0,
    val sectionIndex: Int = 0,
    val watchTime: Long = 0
)
