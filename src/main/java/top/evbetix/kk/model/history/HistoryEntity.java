/*
 * An immutable Room row for one watched video, keyed by vod_id. Room builds it through the
 * constructor, whose parameter names match the fields. Because the fields are private and final,
 * Room reads them through the getters.
 */
package top.evbetix.kk.model.history;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A watched video: where it stopped, on which line and section. One row per video. */
@Entity(tableName = "history")
public final class HistoryEntity {
    @PrimaryKey
    private final int vod_id;
    private final String vod_name;
    /**
     * HistoryDao sorts and filters the table on this column.
     */
    private final long play_time;
    private final long watch_time;
    private final long total_time;
    private final String vod_pic;
    private final String video_section_name;
    private final int video_section_index;
    private final String player_code;

    /**
     * Nothing is checked here; null Strings are stored as given.
     */
    public HistoryEntity(int vod_id, String vod_name, long play_time, long watch_time, long total_time,
                         String vod_pic, String video_section_name, int video_section_index, String player_code) {
        this.vod_id = vod_id;
        this.vod_name = vod_name;
        this.play_time = play_time;
        this.watch_time = watch_time;
        this.total_time = total_time;
        this.vod_pic = vod_pic;
        this.video_section_name = video_section_name;
        this.video_section_index = video_section_index;
        this.player_code = player_code;
    }

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public long getPlay_time() {
        return play_time;
    }

    public long getWatch_time() {
        return watch_time;
    }

    public long getTotal_time() {
        return total_time;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVideo_section_name() {
        return video_section_name;
    }

    public int getVideo_section_index() {
        return video_section_index;
    }

    public String getPlayer_code() {
        return player_code;
    }
}
