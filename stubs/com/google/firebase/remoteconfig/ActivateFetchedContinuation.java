// Stand-in for the continuation of FirebaseRemoteConfig's activate() over the fetched and activated cache tasks:
// fresh fetched values become the active ones; the task's result says whether anything changed.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;

import java.util.Map;
import tasks.Task;

public final class ActivateFetchedContinuation implements Continuation {
    final FirebaseRemoteConfig config;
    final Task fetched, active;

    public ActivateFetchedContinuation(FirebaseRemoteConfig config, Task fetched, Task active) {
        this.config = config;
        this.fetched = fetched;
        this.active = active;
    }

    /** Copies fresh fetched values to the active set; the task's result says whether anything changed. */
    @Override
    public Object then(Task task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null || ((Map) fetched.getResult()).isEmpty()) return w2.k2_2.n(false);
        Map<String, String> values = (Map<String, String>) fetched.getResult();
        // Equal values count as unchanged, where Firebase compares the fetch times of the two
        // sets.
        if (active.isSuccessful() && values.equals(active.getResult())) return w2.k2_2.n(false);
        config.activatedConfigsCache.put(values);
        config.fetchedConfigsCache.put(new java.util.HashMap<>());
        return w2.k2_2.n(true);
    }
}
