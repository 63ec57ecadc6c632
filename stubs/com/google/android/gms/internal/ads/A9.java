// Stand-in for the Google Mobile Ads SDK (InterstitialAd implementation); no ad service here.
package com.google.android.gms.internal.ads;

import adclient.RemoteFullScreenAd;

import interstitial.FullScreenInterstitial;

public class A9 extends FullScreenInterstitial {
    public RemoteFullScreenAd c;
    /** ad unit id */
    public String d;

    /** No ad service: the loaded ad can't show, so nothing is drawn. */
    @Override
    public void b(android.app.Activity activity) {
    }
}
