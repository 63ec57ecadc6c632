// Stand-in for the Google Mobile Ads SDK (InterstitialAd); no ad service here: loads answer "no fill".
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadListener;
import adsdk.AdFailure;
import adsdk.AdRequestData;
import analytics.AnalyticsTracker;

public abstract class FullScreenInterstitial extends AnalyticsTracker {
    /** No fill: the callback hears the failure on the main thread. */
    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadListener callback) {
        // The context, ad unit and request are ignored, while the real SDK fetches an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdFailure.noFill()));
    }
}
