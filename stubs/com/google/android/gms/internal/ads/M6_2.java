// Stand-in for the Google Mobile Ads SDK (flag value); no ad service here.
package com.google.android.gms.internal.ads;

public class M6_2 {
    public final Object value;

    public M6_2(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
