// Stand-in for Remote Config's realtime handler (generated name Sc): the config-update listeners.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;

public class Sc {
    public final Object q = new LinkedHashSet();
    public boolean started;

    /** Starts the realtime updates once someone listens (no realtime backend here: nothing arrives). */
    public synchronized void a() {
        started = !((LinkedHashSet) q).isEmpty();
    }
}
