/*
 * Records and reads viewing history, using the local database when the user is logged out or the
 * app is in offline mode, and the remote API otherwise. Locally saved rows are stamped with the
 * current time, and syncOfflineHistory later uploads rows newer than a stored MMKV watermark.
 * initLastHistoryInfo turns a history record into player, section and position indices for
 * resuming playback.
 */
package history

import app.di.FontResources
import app.http.HttpUtils
import com.tencent.mmkv.MMKV
import db.DatabaseHolder
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.evbetix.kk.model.common.BaseResponse
import top.evbetix.kk.model.history.HistoryEntity
import top.evbetix.kk.model.videodetail.LastHistoryInfoModel
import top.evbetix.kk.model.videodetail.SyncOfflineHistoryRequest
import top.evbetix.kk.model.videodetailnormal.VodInfo
import top.evbetix.kk.model.videodetailnormal.VodUrlWithPlayer
import util.AppConfig
import util.LoginUtil

object HistoryHelper {
    suspend fun syncOfflineHistory() {
        if (!LoginUtil.isLogin() || AppConfig.instance.isOfflineMode()) {
            return
        }
        // The watermark holds the largest play_time uploaded so far; it is 0 before any successful
        // sync, so every local row qualifies the first time.
        val lastPlayTime = MMKV.defaultMMKV()
            .getLong("last_sync_offline_video_play_time", 0)
        val list = withContext(Dispatchers.IO) {
            DatabaseHolder.db.historyDao().getWithPlayTimeGreaterThan(lastPlayTime)
        }
        if (list.isEmpty()) {
            return
        }
        val response = HttpUtils.instance.requestHttpNoCallback {
            FontResources.tvApi.syncOfflineHistory(SyncOfflineHistoryRequest(list, LoginUtil.userId()))
        }
        // The watermark moves only on success. For example, uploaded play times of 100 and 250
        // store 250, and the next sync selects only rows above 250. After a failure the same rows
        // are sent again.
        if (response.isSuccess) MMKV.defaultMMKV().putLong("last_sync_offline_video_play_time", list.maxOf { it.play_time })
    }


    suspend fun initLastHistoryInfo(
        vodList: List<VodUrlWithPlayer>,
        history: HistoryEntity?,
        id: Int
    ): LastHistoryInfoModel {
        var historyInfo = history
        // When logged out or offline, any history passed in is replaced by the local row for this
        // vod id, which may be null.
        if (!LoginUtil.isLogin() || AppConfig.instance.isOfflineMode()) {
            historyInfo =
                withContext(Dispatchers.IO) {
                    DatabaseHolder.db.historyDao().findByVodId(id)
                }
        }
        var lastHistoryInfoModel = LastHistoryInfoModel()
        if (historyInfo != null) {
            // 寻找对应的播放列表的index
            var playerIndex = 0
            var sectionIndex = 0
            var watchTime = 0L
            // Only the first player whose code equals the stored player_code is used.
            val players = vodList.filter {
                it.code == historyInfo.player_code
            }
            if (players.isNotEmpty()) {
                val player = players[0]
                playerIndex = player.index
                // A matching player with no sources ends early with a default model, and the
                // stored watch time is discarded.
                if (player.source.isEmpty()) {
                    return lastHistoryInfoModel
                } else {
                    val sections = player.source.filter {
                        it.name == historyInfo.video_section_name
                    }
                    // Sections are matched by name first, and the stored index is used only when
                    // no name matches. This keeps the resume point on the same episode if its
                    // position in the list has moved.
                    sectionIndex = if (sections.isNotEmpty()) {
                        sections[0].index
                    } else {
                        historyInfo.video_section_index
                    }
                    watchTime = historyInfo.watch_time
                }
            }
            // If no player matched, the indices and the watch time all stay 0.
            return LastHistoryInfoModel(playerIndex, sectionIndex, watchTime)
        } else {
            return lastHistoryInfoModel
        }
    }

    suspend fun list(page: Int): BaseResponse<List<HistoryEntity>> {
        if (!LoginUtil.isLogin() || AppConfig.instance.isOfflineMode()) {
            return withContext(Dispatchers.IO) {
                // Locally the page argument is ignored and all rows are returned, wrapped in a
                // BaseResponse so callers handle both sources the same way.
                val listAll = DatabaseHolder.db.historyDao().getAll()
                BaseResponse(1, "", false, false, listAll)
            }
        } else {
            return HttpUtils.instance.requestHttpNoCallback {
                FontResources.tvApi.listHistory(
                    mapOf(
                        "pg" to page.toString(),
                    )
                )
            }
        }
    }


    suspend fun listWithLimit(limit: Int): BaseResponse<List<HistoryEntity>> {
        if (!LoginUtil.isLogin() || AppConfig.instance.isOfflineMode()) {
            return withContext(Dispatchers.IO) {
                val listAll = DatabaseHolder.db.historyDao().getWithLimit(limit)
                BaseResponse(1, "", false, false, listAll)
            }
        } else {
            // Online, the limit is always applied to the first page.
            return HttpUtils.instance.requestHttpNoCallback {
                FontResources.tvApi.listHistory(
                    mapOf(
                        "pg" to "1",
                        "limit" to limit.toString(),
                    )
                )
            }
        }
    }

    suspend fun removeById(id: Int) {
        // The local row is deleted only in the logged-out or offline case, and the server request
        // below is sent in both cases.
        if (!LoginUtil.isLogin() || AppConfig.instance.isOfflineMode()) {
            withContext(Dispatchers.IO) {
                DatabaseHolder.db.historyDao().deleteByVodId(id)
            }
        }
        HttpUtils.instance.requestHttpNoCallback {
            FontResources.tvApi.removeHistory(mapOf(
                "id" to id.toString()
            ))
        }
    }

    suspend fun saveHistoryOffline(
        videoDetail: VodInfo,
        videoRoad: Int,
        watchTime: Long,
        totalTime: Long,
        videoPlayerInfo: VodUrlWithPlayer,
        sectionName: String
    ) {
        // A zero duration or an empty title returns without writing anything.
        if (totalTime == 0L) {
            return
        }
        if (TextUtils.isEmpty(videoDetail.vod_name)) {
            return
        }
        // The play time is taken from the current clock, and this is the value syncOfflineHistory
        // compares with its watermark.
        val historyEntity = HistoryEntity(
            videoDetail.vod_id,
            videoDetail.vod_name,
            System.currentTimeMillis(),
            watchTime,
            totalTime,
            videoDetail.vod_pic,
            sectionName,
            videoRoad,
            videoPlayerInfo.code
        )
        withContext(Dispatchers.IO) {
            // There is at most one row per vod id: an existing row is updated in place, and
            // otherwise a new row is inserted.
            DatabaseHolder.db.historyDao().findByVodId(historyEntity.vod_id).also {
                if (it == null) {
                    DatabaseHolder.db.historyDao().insert(historyEntity)
                } else {
                    DatabaseHolder.db.historyDao().update(historyEntity)
                }
            }
        }
    }

}
