// Stand-in for the Google Mobile Ads SDK (AppOpenAd); no ad service here.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadListener;
import adsdk.AdFailure;
import adsdk.AdRequestData;

import app.map.tile.FullScreenCallback;

public class g5_2 {
    /** The show state: q is the full-screen content callback. */
    public static final class Show {
        public FullScreenCallback q;
    }

    public final Show b = new Show();

    /** No fill: the callback hears the failure on the main thread. */
    public static void a(Context context, String adUnitId, AdRequestData request, AdLoadListener callback) {
        // Every load fails with no fill, unlike the SDK, which requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdFailure.noFill()));
    }

    /** Shows the ad: nothing to show here, so it is shown and dismissed at once. */
    public void b(Activity activity) {
        if (b.q != null) {
            b.q.onAdShown();
            b.q.onAdDismissed();
        }
    }
}
