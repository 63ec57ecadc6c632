// Stand-in for a datatransport store function under its generated name: kind 5 lists the stored
// transport contexts (backend name and priority) as TransportContext values.
package M5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class f_2 implements SQLiteEventStore.Function {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor c = ((SQLiteDatabase) input).rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0])) {
            while (c.moveToNext()) contexts.add(new TransportContext(c.getString(0), c.getInt(1)));
        } catch (RuntimeException noTable) {
            // A store without its tables has no contexts.
        }
        return contexts;
    }
}
