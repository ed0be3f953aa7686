/*
 * Room queries over the history table: lists ordered by play_time, and a lookup or delete of one
 * video's row by vod_id.
 */
package top.evbetix.kk.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import top.evbetix.kk.model.history.HistoryEntity;

/** The local watch history, newest play first. */
@Dao
public interface HistoryDao {
    @Query("SELECT * FROM history ORDER BY play_time DESC")
    List<HistoryEntity> getAll();

    @Query("SELECT * FROM history ORDER BY play_time DESC LIMIT :limit")
    List<HistoryEntity> getWithLimit(int limit);

    /**
     * The comparison is strict, so a row whose play_time equals the argument is left out.
     */
    @Query("SELECT * FROM history WHERE play_time > :playTime ORDER BY play_time DESC")
    List<HistoryEntity> getWithPlayTimeGreaterThan(long playTime);

    @Query("SELECT * FROM history WHERE vod_id = :vodId")
    HistoryEntity findByVodId(int vodId);

    @Query("DELETE FROM history WHERE vod_id = :vodId")
    void deleteByVodId(int vodId);

    /**
     * Uses the default abort conflict strategy, so inserting an existing vod_id fails; changing an
     * existing row goes through update.
     */
    @Insert
    void insert(HistoryEntity historyEntity);

    @Update
    void update(HistoryEntity historyEntity);
}
