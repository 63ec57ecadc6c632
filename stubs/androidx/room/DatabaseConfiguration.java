// Stand-in for androidx.room.DatabaseConfiguration.
package androidx.room;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Only upward chains are found: when from is above to, the loop never runs and null comes back,
 * while Room's migration container also chains downgrade migrations.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final List<Migration> migrations;
    public final boolean allowMainThreadQueries;
    public final boolean destructiveFallback;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, List<Migration> migrations, boolean allowMainThreadQueries, boolean destructiveFallback) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.destructiveFallback = destructiveFallback;
    }

    /** The chain of migrations from one version to another, or null when there is none. */
    public List<Migration> path(int from, int to) {
        List<Migration> path = new ArrayList<>();
        int at = from;
        while (at < to) {
            Migration best = null;
            for (Migration m : migrations) {
                if (m.startVersion == at && m.endVersion <= to && (best == null || m.endVersion > best.endVersion)) best = m;
            }
            if (best == null) return null;
            path.add(best);
            at = best.endVersion;
        }
        return at == to ? path : null;
    }
}
