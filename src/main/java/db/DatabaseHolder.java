package db;

import android.content.Context;

import androidx.room.Room;

import top.evbetix.kk.common.db.AppDatabase;

public final class DatabaseHolder {
    public static AppDatabase db;

    /**
     * Must run before anything reads db; the field stays null until then, and calling this
     * again replaces the instance with a new one built on the same "xgtv" name.
     */
    public static final void init(Context context) {
        db = Room.databaseBuilder(context, AppDatabase.class, "xgtv").build();
    }
}
