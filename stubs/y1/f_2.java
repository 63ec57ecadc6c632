// Stand-in for a datatransport store function under its generated name: deletes events older than
// the cutoff time and returns how many went.
package y1;

import android.database.sqlite.SQLiteDatabase;

public class f_2 implements j_2 {
    public final l_2 store;
    public final long cutoff;

    public f_2(l_2 store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object input) {
        try {
            return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
        } catch (RuntimeException noTable) {
            return 0;
        }
    }
}
