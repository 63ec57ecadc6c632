/*
 * Ad event listener that AdManager.loadNative sets on each native loader. A failed load notifies
 * AdManager.nativeListener with null, and an impression moves the first cached native ad into
 * WellelixApp.usedNativeAds.
 */
package app.ads;

import adsdk.AdEventListener;
import adsdk.AdFailure;

import android.util.Log;

import it.wellelix.core.app.WellelixApp;

import java.util.ArrayList;

import billing.BillingState;

public final class NativeLoadCallback extends AdEventListener {
	public final AdManager manager;

	public NativeLoadCallback(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onLoadFailed(AdFailure error) {
		Log.e("AdMobHelper", "onAdFailedToLoad: native" + error);
		NativeAdListener listener = manager.nativeListener;
		if (listener != null) {
			listener.onNativeAdLoaded(null);
		}
	}

	@Override
	public final void onImpression() {
		// a shown ad moves from the cached list to the used list
		ArrayList cachedNativeAds = WellelixApp.cachedNativeAds;
		// Treats the ad at index 0 as the one shown, because that is the only cached ad loadNative
		// offers.
		BillingState state = (BillingState) cachedNativeAds.get(0);
		Log.e("AdMobHelper", "onAdImpression: native hash " + state.hashCode());
		WellelixApp.usedNativeAds.add(state);
		cachedNativeAds.remove(state);
	}
}
