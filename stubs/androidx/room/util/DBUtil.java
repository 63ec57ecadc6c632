// Stand-in for androidx.room.util.DBUtil (its query): runs a bound query on the database.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    private DBUtil() {}

    /**
     * maybeCopy is ignored, whereas Room may copy the rows into an in-memory cursor when it is
     * true.
     */
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy) { return database.query(query); }
}
