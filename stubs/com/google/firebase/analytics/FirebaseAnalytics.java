// Stand-in for FirebaseAnalytics: one per process, events kept by the measurement stand-in.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.r0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final g0_2 a = new g0_2();

    /**
     * The context is ignored here, while the real getInstance uses it to set up measurement.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.f(new r0_2(a, null, name, params, false));
    }
}
