// Stand-in for Firebase ConfigFetchHandler's fetch step. No config server here: a fetch gives back the fetched
// values unchanged and records the time.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler handler;
    public final long minimumIntervalSeconds;
    public final Map headers;

    public FetchContinuation(ConfigFetchHandler handler, long minimumIntervalSeconds, Map headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Object then(Task cached) {
        // The minimum interval and the headers are ignored and every call counts as a fetch,
        // whereas Firebase skips fetches made inside the minimum interval.
        handler.frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
        return handler.fetchedConfigsCache.get();
    }
}
