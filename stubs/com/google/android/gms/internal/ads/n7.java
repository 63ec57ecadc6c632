// Stand-in for the Google Mobile Ads SDK (thread flags); no ad service here.
package com.google.android.gms.internal.ads;

public final class n7 {
    public static final M6_2 a = new M6_2(Boolean.FALSE);
    public static final M6_2 b = new M6_2(Boolean.FALSE);

    private n7() {
    }
}
