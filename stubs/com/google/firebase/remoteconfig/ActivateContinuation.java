// Stand-in for FirebaseRemoteConfig's activate step: copies the fetched values to the active ones; the task's
// result says whether they changed.
package com.google.firebase.remoteconfig;

import tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

public final class ActivateContinuation implements SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task then(Object ignored) {
        // The sets are compared by values, not by fetch time as in Firebase. A differing empty
        // fetched set counts as a change and replaces the active values. The fetched values are
        // not cleared afterwards, whereas Firebase returns false when nothing was fetched and
        // clears the fetched cache after activating.
        boolean changed = !config.fetchedConfigsCache.values().equals(config.activatedConfigsCache.values());
        if (changed) config.activatedConfigsCache.put(config.fetchedConfigsCache.values());
        Task task = new Task();
        task.setResult(changed);
        return task;
    }
}
