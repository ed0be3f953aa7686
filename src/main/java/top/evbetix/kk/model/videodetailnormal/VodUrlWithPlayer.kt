package top.evbetix.kk.model.videodetailnormal

/** A player (line) of a video with its sections. */
data class VodUrlWithPlayer(
    val code: String = "",
    val index: Int = 0,
    val source: List<SectionSource> = emptyList(),
    val name: String = ""
)
