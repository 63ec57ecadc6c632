// Stand-in for the Google Mobile Ads SDK (NativeAd implementation); no ad service here.
package com.google.android.gms.internal.ads;

import billing.BillingState;

public class fb extends BillingState {
    public final C8 a;
    public eb c;

    public fb(C8 engine) {
        this.a = engine;
    }

    /** headline */
    public String a() {
        return getHeadline();
    }
}
