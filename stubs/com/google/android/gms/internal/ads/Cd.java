// Stand-in for the Google Mobile Ads SDK (SDK logger); no ad service here.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Cd {
    private Cd() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Object error) {
        Log.e("Ads", message + " " + error);
    }

    public static void h(String message, Object error) {
        Log.w("Ads", message + " " + error);
    }

    public static void i(String message, Object error) {
        Log.w("Ads", message + " " + error);
    }
}
