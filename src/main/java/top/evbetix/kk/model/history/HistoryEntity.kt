package top.evbetix.kk.model.history

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A watched video: where it stopped, on which line and section. One row per video. */
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey val vod_id: Int,
    val vod_name: String,
    val play_time: Long,
    val watch_time: Long,
    val total_time: Long,
    val vod_pic: String,
    val video_section_name: String,
    val video_section_index: Int,
    val player_code: String
)
