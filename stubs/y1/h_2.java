// Stand-in for a datatransport store function under its generated name: kind 0 clears the dropped-event log.
package y1;

import android.database.sqlite.SQLiteDatabase;

public class h_2 implements j_2 {
    public final l_2 store;
    public final int kind;

    public h_2(l_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        try {
            ((SQLiteDatabase) input).delete("log_event_dropped", null, null);
        } catch (RuntimeException noTable) {
            // Nothing stored yet.
        }
        return null;
    }
}
