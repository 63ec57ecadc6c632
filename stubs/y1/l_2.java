// Stand-in for datatransport SQLiteEventStore (generated name y1.l_2): its default encoding and cursor helper.
package y1;

import android.database.Cursor;

public class l_2 {
    public static final p1.b_2 z = new p1.b_2("proto");

    /** Runs the function on the cursor and closes it. */
    public static Object S(Cursor cursor, j_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
