package top.evbetix.kk.model.videodetailnormal

/** A section (episode) of a player. */
data class SectionSource(
    val name: String = "",
    val index: Int = 0
)
