// Stand-in for Firebase's remote-config lambdas under one generated name: kind 5 activate (continuation over the
// fetched and activated caches), kind 7 rollouts subscription (success listener).
package w1;

import java.util.Map;
import tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class b_2 implements A2.a_2, A2.g_2 {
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
}
