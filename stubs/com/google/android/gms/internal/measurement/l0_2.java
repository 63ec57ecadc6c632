// Stand-in for the measurement SDK's queued begin/endAdUnitExposure call.
package com.google.android.gms.internal.measurement;

public class l0_2 implements Runnable {
    public l0_2(g0_2 target, String adUnit, int kind) {
    }

    @Override
    public void run() {
    }
}
