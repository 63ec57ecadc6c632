// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, over Android's SQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

/**
 * Room's SupportSQLiteOpenHelper is an interface over a wrapped helper; this one is itself the
 * framework helper and hands every lifecycle call straight to the RoomOpenHelper.
 */
public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    /** Makes the helper for a configuration (the framework factory). */
    public interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }

    /** What the helper opens: the file name and the callback that creates, migrates and checks the schema. */
    public static final class Configuration {
        public final Context context;
        public final String name;
        public final RoomOpenHelper callback;

        /**
         * useNoBackupDirectory and allowDataLossOnRecovery are ignored in this stub.
         */
        public Configuration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    public static final Factory FRAMEWORK = SupportSQLiteOpenHelper::new;

    public final Configuration configuration;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.configuration = configuration;
    }

    @Override public void onConfigure(SQLiteDatabase db) { configuration.callback.onConfigure(db); }
    @Override public void onCreate(SQLiteDatabase db) { configuration.callback.onCreate(db); }
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { configuration.callback.onUpgrade(db, oldVersion, newVersion); }
    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) { configuration.callback.onUpgrade(db, oldVersion, newVersion); }
    @Override public void onOpen(SQLiteDatabase db) { configuration.callback.onOpen(db); }
}
