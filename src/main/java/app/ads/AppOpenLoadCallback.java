/*
 * Handles the result of a load started by AppOpenManager.fetchAd. Both outcomes clear
 * manager.loading so a later fetch can run, and success also stores the ad and its load time.
 */
package app.ads;

import adload.AdLoadListener;

import adsdk.AdFailure;

import android.util.Log;

import com.google.android.gms.internal.ads.g5_2;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadListener {
	public final AppOpenManager manager;

	public AppOpenLoadCallback(AppOpenManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onAdFailedToLoad(AdFailure error) {
		Log.e("AppOpenManager", "onAdFailedToLoad: " + error);
		manager.loading = false;
	}

	@Override
	public final void onAdLoaded(Object loaded) {
		g5_2 ad = (g5_2) loaded;
		Log.e("AppOpenManager", "onAdLoaded: ");
		manager.appOpenAd = ad;
		manager.loadTime = new Date().getTime();
		manager.loading = false;
	}
}
