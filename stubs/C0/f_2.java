// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (generated name C0.f_2), over Android's SQLiteOpenHelper.
package C0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class f_2 extends SQLiteOpenHelper {
    /** Makes the helper for a configuration (the framework factory). */
    public interface Factory {
        f_2 b(d_2 configuration);
    }

    public static final Factory FRAMEWORK = f_2::new;

    public final d_2 configuration;

    public f_2(d_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.configuration = configuration;
    }

    @Override public void onConfigure(SQLiteDatabase db) { configuration.callback.onConfigure(db); }
    @Override public void onCreate(SQLiteDatabase db) { configuration.callback.onCreate(db); }
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { configuration.callback.onUpgrade(db, oldVersion, newVersion); }
    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) { configuration.callback.onUpgrade(db, oldVersion, newVersion); }
    @Override public void onOpen(SQLiteDatabase db) { configuration.callback.onOpen(db); }
}
