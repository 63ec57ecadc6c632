// Stand-in for the Google Mobile Ads SDK (flags); no ad service here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Q6_2 {
    /** background initialization flag */
    public static final M6_2 p9 = new M6_2(Boolean.FALSE);

    private Q6_2() {
    }

    /** Loads the flags for the context (all defaults here). */
    public static void a(Context context) {
    }
}
