// Stand-in for the ads SDK's full-screen ad base type (what WellelixApp caches as analyticsTracker).
package analytics;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AnalyticsTracker extends InterstitialAd {
}
