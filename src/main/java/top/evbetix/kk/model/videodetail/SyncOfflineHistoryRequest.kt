package top.evbetix.kk.model.videodetail

import top.evbetix.kk.model.history.HistoryEntity

/** The local history rows uploaded for a user after login. */
data class SyncOfflineHistoryRequest(val list: List<HistoryEntity>, val user_id: Int)
