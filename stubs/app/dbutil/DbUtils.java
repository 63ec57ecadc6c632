// Stand-in for androidx.room.util.DBUtil under the name app.dbutil.DbUtils.
package app.dbutil;

import android.database.Cursor;

import app.db.Database;
import app.db.SqlQuery;

public final class DbUtils {
    private DbUtils() {}

    /**
     * maybeCopy is ignored; Room may copy the cursor into memory.
     */
    public static Cursor query(Database database, SqlQuery query, boolean maybeCopy) { return database.query(query.query); }
}
