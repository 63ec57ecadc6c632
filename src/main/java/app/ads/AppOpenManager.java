/*
 * Keeps one app open ad and shows it when an AOAActivity or WellelixTypeChooserActivity starts. At
 * construction it registers for activity callbacks on the application and with the process
 * lifecycle. onActivityStarted checks WellelixApp.followSystemTheme, NBU, the static showing flag
 * and ad freshness, in that order. A missing or stale ad triggers fetchAd. A fresh ad is shown
 * with a DismissCallback that clears it and fetches the next one.
 */
package app.ads;

import adsdk.AdRequestData;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.core.context.ActionHandler;

import com.google.android.gms.internal.ads.g5_2;

import it.wellelix.core.ads.AOAActivity;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.ui.create.WellelixTypeChooserActivity;

import java.util.Date;

import lifecycle.LifecycleWatcher;
import lifecycle.ProcessLifecycle;

import request.RequestBuilder;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleWatcher {
	/**
	 * Null until the first load completes, and null again after dismissal. It is usable for
	 * 14400000 ms after loadTime.
	 */
	public g5_2 appOpenAd;
	public Activity currentActivity;
	public final WellelixApp app;
	public final ActionHandler nbuChecker;
	/**
	 * Set by fetchAd and cleared by AppOpenLoadCallback on success or failure. While it is true,
	 * fetchAd does nothing.
	 */
	public boolean loading;
	public long loadTime;
	/**
	 * Static, so it is shared by every instance. Set just before showing and cleared in
	 * DismissCallback.
	 */
	public static boolean showing;

	public AppOpenManager(WellelixApp app) {
		this.appOpenAd = null;
		this.loadTime = 0L;
		this.nbuChecker = new ActionHandler(app);
		this.app = app;
		app.registerActivityLifecycleCallbacks(this);
		ProcessLifecycle.instance.lifecycle.register(this);
	}

	public static boolean isEligibleActivity(Activity activity) {
		return activity instanceof AOAActivity || activity instanceof WellelixTypeChooserActivity;
	}

	public final void fetchAd() {
		// a loaded ad stays usable for four hours
		if (!loading && (appOpenAd == null || new Date().getTime() - loadTime >= 14400000L)) {
			loading = true;
			Log.e("AppOpenManager", "fetchAd: ");
			AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
			boolean personalized = WellelixApp.initialized;
			Log.e("AppOpenManager", "getAdRequest: personalized = " + personalized);
			// "npa" = 1 asks for non-personalized ads
			Bundle bundle = new Bundle();
			bundle.putString("npa", "1");
			RequestBuilder requestBuilder = new RequestBuilder(17);
			if (!personalized) {
				requestBuilder.putExtras(bundle);
				Log.e("AppOpenManager", "getAdRequest: NON PERSONALIZED");
			} else {
				Log.e("AppOpenManager", "getAdRequest: PERSONALIZED");
			}
			AdRequestData adRequest = new AdRequestData(requestBuilder);
			g5_2.a(app, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, callback);
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		if (isEligibleActivity(activity)) {
			Log.e("AppOpenManager", "onActivityCreated: " + activity.getLocalClassName());
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		if (isEligibleActivity(activity)) {
			Log.e("AppOpenManager", "onActivityDestroyed: " + activity.getLocalClassName());
			// Cleared only for eligible activities, matching where onActivityStarted sets it.
			currentActivity = null;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		if (isEligibleActivity(activity)) {
			Log.e("AppOpenManager", "onActivityStarted: " + activity.getLocalClassName());
			// Set before the gates, so it tracks the last eligible started activity even when no
			// ad is shown.
			currentActivity = activity;
			Log.e("AppOpenManager", "onMoveToForeground: ");
			Log.e("AppOpenManager", "showAdIfAvailable: ");
			if (WellelixApp.followSystemTheme) {
				Log.e("AppOpenManager", "showAdIfAvailable: don t show, user is premium");
			} else if (!nbuChecker.isNbuEnabled()) {
				Log.e("AppOpenManager", "showAdIfAvailable: don t show, user is not NBU");
			} else if (showing) {
				Log.e("AppOpenManager", "The app open ad is already showing.");
			} else if (appOpenAd == null || new Date().getTime() - loadTime >= 14400000L) {
				Log.e("AppOpenManager", "showAdIfAvailable: ad not available, fetch");
				fetchAd();
			} else {
				Log.e("AppOpenManager", "Will show ad.");
				DismissCallback callback = new DismissCallback(1, this);
				// Marked before showing, so any eligible start during the show takes the
				// already-showing branch.
				showing = true;
				g5_2 ad = appOpenAd;
				ad.b.q = callback;
				ad.b(currentActivity);
			}
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		if (isEligibleActivity(activity)) {
			Log.e("AppOpenManager", "onActivityStopped: " + activity.getLocalClassName());
		}
	}
}
