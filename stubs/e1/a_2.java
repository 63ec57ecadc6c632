// Stand-in for Room's DBUtil.query (generated name e1.a_2): runs a bound query on the database.
package e1;

import android.database.Cursor;

import y0.A_2;
import y0.E_2;

public final class a_2 {
    private a_2() {}

    public static Cursor k(A_2 database, E_2 query, boolean maybeCopy) { return database.query(query); }
}
