// Stand-in for the ads SDK's NativeAd: its OnNativeAdLoadedListener is told of a loaded ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.fb;

public final class NativeAd {
    private NativeAd() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(fb ad);
    }
}
