// Stand-in for androidx.work.impl.WorkDatabase: the work database on SQLite, here with its Preference table
// (key TEXT primary key, long_value INTEGER) that app.store.TypedHolder (kind 0) reads and writes.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unlike WorkManager's database, only the Preference table exists, at schema version 1. Since no
 * migrations are given and destructive fallback is on, a stored version other than 1 runs
 * dropAllTables and createAllTables, and both of these touch only Preference.
 */
public class WorkDatabase extends app.db.Database {
    public static final String NAME = "androidx.work.workdb";

    /** Opens (creating when needed) the work database of the application. */
    public static WorkDatabase create(Context context) {
        WorkDatabase db = new WorkDatabase();
        db.init(new DatabaseConfiguration(context.getApplicationContext() != null ? context.getApplicationContext() : context, NAME,
                SupportSQLiteOpenHelper.FRAMEWORK, new ArrayList<>(), true, true));
        return db;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this, new HashMap(), new HashMap(), "Preference"); }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SQLiteDatabase db) { db.execSQL("DROP TABLE IF EXISTS `Preference`"); }
        }, "work-preference-1", "work-preference-1");
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false, false));
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() { return new HashSet(); }

    @Override
    public Map getRequiredTypeConverters() { return new HashMap(); }
}
