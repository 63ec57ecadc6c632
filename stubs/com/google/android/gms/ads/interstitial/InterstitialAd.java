// Stand-in for the ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd: b(activity) shows it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void b(Activity activity);
}
