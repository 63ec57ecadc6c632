// Stand-in for Firebase's remote-config lambdas under one generated name: kind 5 activate (continuation over the
// fetched and activated caches), kind 7 rollouts subscription (success listener), kind 4 dropped-events row mapper.
package w1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

public final class b_2 implements A2.a_2, A2.g_2, y1.j_2 {
    final Object a, b, c;
    final int kind;

    public b_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    /** Kind 5: copies fresh fetched values to the active set; the task's result says whether anything changed. */
    @Override
    public Object i(Task task) {
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) a;
        Task fetched = (Task) b, active = (Task) c;
        if (!fetched.isSuccessful() || fetched.getResult() == null || ((Map) fetched.getResult()).isEmpty()) return w2.k2_2.n(false);
        Map<String, String> values = (Map<String, String>) fetched.getResult();
        if (active.isSuccessful() && values.equals(active.getResult())) return w2.k2_2.n(false);
        config.activatedConfigsCache.put(values);
        config.fetchedConfigsCache.put(new java.util.HashMap<>());
        return w2.k2_2.n(true);
    }

    /** Kind 7: the active values reached the Crashlytics rollouts subscriber (which keeps no rollouts state here). */
    @Override
    public void e(Object result) {
    }

    /** Kind 4: rows (log_source, reason, events_dropped_count) grouped by source into the client metrics. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        Map<String, List<long[]>> map = (Map<String, List<long[]>>) b;
        while (cursor.moveToNext()) {
            List<long[]> list = map.get(cursor.getString(0));
            if (list == null) map.put(cursor.getString(0), list = new ArrayList<>());
            list.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        return new ClientMetrics(map);
    }
}
