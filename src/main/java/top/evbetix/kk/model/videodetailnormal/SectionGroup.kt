package top.evbetix.kk.model.videodetailnormal

/** A run of consecutive sections of a player, chosen to jump to its first section. */
data class SectionGroup(val name: String, val index: Int, val sources: List<SectionSource>)
