// Stand-in for the Firebase Analytics measurement SDK: runs its queued events and keeps them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g0_2 {
    public final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> userProperties = new HashMap<>();

    /** Runs a queued measurement call. */
    public void f(Runnable call) {
        // Runs the call at once on the caller's thread, where the real SDK queues it for a worker
        // thread.
        call.run();
    }

    public void log(String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("name", name);
        if (params != null) event.putAll(params);
        events.add(event);
    }

    public int a(String name) {
        return 25;
    }

    public long b() {
        return System.nanoTime();
    }

    public List d(String origin, String name) {
        return new ArrayList();
    }

    public Map e(String origin, String name, boolean includeInternal) {
        return new HashMap(userProperties);
    }
}
