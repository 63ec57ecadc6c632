// Stand-in for the measurement SDK's queued setConditionalUserProperty call.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class i0_2 implements Runnable {
    public i0_2(g0_2 target, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
