// Stand-in for Room's androidx.room.util.CursorUtil: column lookup on a query's cursor.
package androidx.room.util;

import android.database.Cursor;

/**
 * Room's version also retries the name wrapped in backticks; this one asks the cursor directly.
 */
public final class CursorUtil {
    /** The index of the named column; throws when the cursor has none. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) { return cursor.getColumnIndexOrThrow(name); }
}
