/*
 * Attaches a kind 0 DismissCallback to each loaded interstitial, logs its response details, and
 * then caches it; failures are only logged.
 */
package app.ads;

import adclient.ContentCallbackAdapter;
import adclient.RemoteFullScreenAd;
import adclient.RemoteResponseInfo;

import adload.AdLoadListener;

import adsdk.AdFailure;
import adsdk.ResponseDetails;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.ads.Cd;

import interstitial.FullScreenInterstitial;

import it.wellelix.bridge.MultiplexHandler;
import it.wellelix.core.app.WellelixApp;

/**
 * Handles interstitial loads. A loaded ad is kept in WellelixApp.analyticsTracker, which
 * loadInterstitial treats as the cached interstitial.
 */
public final class InterstitialLoadCallback extends AdLoadListener {
	public final AdManager manager;

	public InterstitialLoadCallback(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onAdFailedToLoad(AdFailure error) {
		// Nothing is cached on failure, so the next loadInterstitial call that passes its gates
		// starts a fresh load.
		Log.e("AdMobHelper", "onAdFailedToLoad: interstitial = " + error);
		MultiplexHandler interstitialAd = manager.interstitialAd;
	}

	@Override
	public final void onAdLoaded(Object loaded) {
		FullScreenInterstitial ad = (FullScreenInterstitial) loaded;
		DismissCallback dismissCallback = new DismissCallback(0, this);
		RemoteFullScreenAd remote = ((A9) ad).c;
		// With no remote object, no dismissal callback is attached and the response info stays
		// null. ResponseDetails is still built from that null for the log.
		if (remote != null) {
			try {
				// A RemoteException here is logged and the method continues, so the ad is still
				// cached, just without dismissal handling.
				remote.setContentCallback(new ContentCallbackAdapter(dismissCallback));
			} catch (RemoteException e) {
				Cd.i("#007 Could not call remote method.", e);
			}
		}
		StringBuilder builder = new StringBuilder("onAdLoaded interstitial = ");
		RemoteResponseInfo responseInfo = null;
		if (remote != null) {
			try {
				responseInfo = remote.getResponseInfo();
			} catch (RemoteException e) {
				Cd.i("#007 Could not call remote method.", e);
			}
		}
		Log.e("AdMobHelper", builder.append(new ResponseDetails(responseInfo).describe()).toString());
		MultiplexHandler interstitialAd = manager.interstitialAd;
		// Stored last, after the callback is attached. While this is non-null, loadInterstitial
		// starts no new loads.
		WellelixApp.analyticsTracker = ad;
	}
}
