// Stand-in for the measurement SDK's queued clearConditionalUserProperty call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class k0_2 implements Runnable {
    public k0_2(g0_2 target, String name, String origin, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
