// Stand-in for datatransport SQLiteEventStore (generated name y1.l_2): its database, clock and settings,
// transactions (g) and the cursor helper (S). (b/v/x/g added by G8 for clipboard.TaskDispatcher, as G4 offered.)
package y1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.time.Clock;

public class l_2 {
    public static final Encoding z = new Encoding("proto");

    /** The store's settings: d is how long events are kept (ms). */
    public static final class Config {
        public final long d;

        public Config(long d) {
            this.d = d;
        }
    }

    public final SQLiteDatabase db;
    public final Clock v;
    public final Config x;

    public l_2(SQLiteDatabase db, Clock clock, Config config) {
        this.db = db;
        this.v = clock;
        this.x = config;
    }

    public final SQLiteDatabase b() {
        return db;
    }

    /** Runs the function on the database in one transaction. */
    public final Object g(j_2 function) {
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the function on the cursor and closes it. */
    public static Object S(Cursor cursor, j_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
