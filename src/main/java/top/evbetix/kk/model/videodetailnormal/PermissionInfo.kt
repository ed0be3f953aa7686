package top.evbetix.kk.model.videodetailnormal

/**
 * What playing needs: the permission named in the prompt, and whether only a trial of
 * trial_duration ms may be played.
 */
data class PermissionInfo(
    val play_need_permission: String = "",
    val is_trial: Int = 0,
    val trial_duration: Long = 0
)
