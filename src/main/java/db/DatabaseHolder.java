package db;

import android.content.Context;

import persistence.DatabaseFactory;

import top.evbetix.kk.common.db.AppDatabase;

public final class DatabaseHolder {
    public static AppDatabase database;

    /**
     * Must run before anything reads database; the field stays null until then, and calling this
     * again replaces the instance with a new one built on the same "xgtv" name.
     */
    public static final void init(Context context) {
        database = DatabaseFactory.databaseBuilder(context, AppDatabase.class, "xgtv").build();
    }
}
