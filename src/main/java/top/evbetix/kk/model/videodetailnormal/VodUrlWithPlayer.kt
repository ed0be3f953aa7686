package top.evbetix.kk.model.videodetailnormal

/** A player (line) of a video with its sections; Java callers may leave out the trailing fields. */
data class VodUrlWithPlayer @JvmOverloads constructor(
    val code: String = "",
    val index: Int = 0,
    val source: List<SectionSource> = emptyList(),
    val name: String = ""
)
