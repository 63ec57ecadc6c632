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

public class WorkDatabase extends app.db.Database {
    public static final String NAME = "androidx.work.workdb";

    /** Opens (creating when needed) the work database of the application. */
    public static WorkDatabase create(Context context) {
        WorkDatabase db = new WorkDatabase();
        db.init(new y0.c_2(context.getApplicationContext() != null ? context.getApplicationContext() : context, NAME,
                C0.f_2.FRAMEWORK, new ArrayList<>(), true, true));
        return db;
    }

    @Override
    public y0.n_2 d() { return new y0.n_2(this, new HashMap(), new HashMap(), "Preference"); }

    @Override
    public C0.f_2 e(y0.c_2 config) {
        y0.D_2 callback = new y0.D_2(config, new y0.D_2.Delegate(1) {
            @Override
            public void createAllTables(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SQLiteDatabase db) { db.execSQL("DROP TABLE IF EXISTS `Preference`"); }
        }, "work-preference-1", "work-preference-1");
        return config.c.b(new C0.d_2(config.a, config.b, callback, false, false));
    }

    @Override
    public Set i() { return new HashSet(); }

    @Override
    public Map j() { return new HashMap(); }
}
