// Stand-in for androidx.room.RoomDatabase: owns the open helper, transactions and the invalidation tracker.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unlike Room, nothing here leaves the caller's thread: there are no query or transaction
 * executors. Main-thread queries are never refused, whatever allowMainThreadQueries holds. Writes
 * reach observers through changed() at once rather than through table triggers.
 */
public abstract class RoomDatabase {
    protected InvalidationTracker mInvalidationTracker;
    public SupportSQLiteOpenHelper helper;
    public DatabaseConfiguration configuration;

    protected abstract InvalidationTracker createInvalidationTracker();

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) { return new ArrayList(); }

    public abstract Set getRequiredAutoMigrationSpecs();

    protected abstract Map getRequiredTypeConverters();

    /** Called once by the builder. */
    public void init(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.helper = createOpenHelper(configuration);
        this.mInvalidationTracker = createInvalidationTracker();
    }

    public InvalidationTracker getInvalidationTracker() { return mInvalidationTracker; }

    public SQLiteDatabase db() { return helper.getWritableDatabase(); }

    /** Main-thread check: queries on the main thread are allowed here. */
    public void assertNotMainThread() {}

    public void beginTransaction() { db().beginTransaction(); }

    public void setTransactionSuccessful() { db().setTransactionSuccessful(); }

    public void endTransaction() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) mInvalidationTracker.refreshVersionsAsync();
    }

    /** Tells the observers that a write happened, unless a transaction is still open (it tells at its end). */
    public void changed() {
        if (!db().inTransaction()) mInvalidationTracker.refreshVersionsAsync();
    }

    public Cursor query(RoomSQLiteQuery query) { return db().rawQuery(query.sql, query.stringArgs()); }

    public void close() { if (helper != null) helper.close(); }

    /** Builds the generated <Name>_Impl database (Room.databaseBuilder makes one). */
    public static class Builder {
        public final Context context;
        public final Class<?> klass;
        public final String name;
        public final List<Migration> migrations = new ArrayList<>();
        public boolean mAllowMainThreadQueries;
        public boolean destructiveFallback;

        public Builder(Context context, Class<?> klass, String name) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.klass = klass;
            this.name = name;
        }

        public Builder allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        public Builder addMigrations(Migration... migrations) {
            this.migrations.addAll(Arrays.asList(migrations));
            return this;
        }

        /** Builds and opens the database. */
        public RoomDatabase build() {
            RoomDatabase db;
            try {
                db = (RoomDatabase) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            db.init(new DatabaseConfiguration(context, name, SupportSQLiteOpenHelper.FRAMEWORK, migrations, mAllowMainThreadQueries, destructiveFallback));
            return db;
        }
    }
}
