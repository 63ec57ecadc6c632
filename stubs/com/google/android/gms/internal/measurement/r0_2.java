// Stand-in for the measurement SDK's queued logEvent call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class r0_2 implements Runnable {
    private final g0_2 target;
    private final String name;
    private final Bundle params;

    /**
     * Ignores origin and fromApp, which the SDK forwards.
     */
    public r0_2(g0_2 target, String origin, String name, Bundle params, boolean fromApp) {
        this.target = target;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        target.log(name, params);
    }
}
