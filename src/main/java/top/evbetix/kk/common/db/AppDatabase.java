package top.evbetix.kk.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import top.evbetix.kk.model.history.HistoryEntity;

/** The local database "xgtv": watch history kept on the device. */
@Database(entities = {HistoryEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Changing HistoryEntity's columns requires a higher version number and a migration.
    public abstract HistoryDao historyDao();
}
