// Stand-in for Room's CursorUtil (column lookup) and osmdroid's configuration singleton (field a, the user agent), both reached as d7.a_2.
package d7;

import android.database.Cursor;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    /** User agent value. */
    public String a;

    public static a_2 k() { return INSTANCE; }

    /** The index of the named column; throws when the cursor has none. */
    public static int i(Cursor cursor, String name) { return cursor.getColumnIndexOrThrow(name); }
}
