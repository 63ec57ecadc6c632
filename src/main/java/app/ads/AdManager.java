/*
 * Starts ad SDK initialization, or joins it if it is already running, then loads interstitial and
 * native ads for one activity and binds native ads into inflated layouts. The constructor builds
 * one request that every later load reuses, and reads stored items through the activity's view
 * model. Interstitials end up in WellelixApp.analyticsTracker through InterstitialLoadCallback.
 * Native ads already in WellelixApp.cachedNativeAds are passed to storeOrDisplay, which forwards
 * them to nativeListener only when its gates pass. NativeLoadCallback moves shown ads out of that
 * cache.
 */
package app.ads;

import adclient.AdListenerAdapter;
import adclient.AdLoaderBuilderCall;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderBuilder;
import adclient.FlagRegistry;
import adclient.InitCompleteCallback;
import adclient.InitializeTask;
import adclient.MediaContentWrapper;
import adclient.MobileAdsInitializer;
import adclient.RemoteAdLoader;
import adclient.RemoteAdLoaderBuilder;
import adclient.RequestParcelFactory;
import adclient.RequestPayload;
import adclient.RequestSettingsParcel;
import adclient.SettingManager;
import adclient.VideoSettingsParcel;

import adsdk.AdRequestData;
import adsdk.NativeAdLoader;
import adsdk.RequestSettings;
import adsdk.VideoSettings;

import app.clipboard.TaskDispatcher;
import app.core.context.ActionHandler;
import androidx.lifecycle.ViewModelProvider;

import it.wellelix.bridge.MultiplexHandler;
import it.wellelix.core.app.WellelixApp;
import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.db.item.WellelixViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Cd;
import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.M6_2;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Q6_2;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.n7;
import com.google.android.gms.internal.ads.xd;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import lifecycle.ViewModelOwner;

import billing.BillingState;
import it.wellelix.R;

import request.RequestBuilder;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Loads interstitial and native ads for one activity and fills native ad views. No ads are used
 * while WellelixApp.followSystemTheme is set. Native ads are also withheld while NBU is off and fewer
 * than 3 items are stored.
 */
public final class AdManager {

	public final Activity activity;
	public final WellelixRepository repository;
	/**
	 * Only null-checked here. DismissCallback reads its subject as the MainActivity whose pending
	 * clicked view is replayed after an interstitial closes.
	 */
	public MultiplexHandler interstitialAd;
	/**
	 * Set by the first loadNative call that gets past both gates. While it is true, later calls on
	 * this instance log and return without loading.
	 */
	public boolean loadingNative;
	public final String interstitialUnitId;
	public final String nativeUnitId;
	/**
	 * Built once at construction and shared by interstitial and native loads, so the
	 * personalization choice is fixed for this instance's lifetime.
	 */
	public final AdRequestData adRequest;
	/**
	 * isNbuEnabled gates interstitial loading outright. Combined with the stored item count, it
	 * also gates native loading and native delivery.
	 */
	public final ActionHandler nbuChecker;
	/**
	 * Receives native ads from storeOrDisplay, and null from NativeLoadCallback when a load fails.
	 * While it is null, storeOrDisplay drops every ad.
	 */
	public NativeAdListener nativeListener;

	public AdManager(Activity activity) {
		AdInitLogger logger = new AdInitLogger();
		MobileAdsInitializer adsInitializer = MobileAdsInitializer.getInstance();
		Activity context = activity;
		initialization:
		{
			// The initializer's lock ensures only one caller flips it to initializing. Later
			// callers queue their logger, or log right away if initialization has finished.
			synchronized (adsInitializer.lock) {
				// initialization already running: only wait for its result
				if (adsInitializer.initializing) {
					((ArrayList) adsInitializer.listeners).add(logger);
					break initialization;
				}
				// Initialization already finished, so no callback will come; the status is logged
				// directly and nothing is queued.
				if (adsInitializer.initialized) {
					AdInitLogger.logInitializationStatus(adsInitializer.getInitializationStatus());
					break initialization;
				}
				// This caller has claimed initialization. The logger queued next is notified when
				// initialization completes.
				adsInitializer.initializing = true;
				((ArrayList) adsInitializer.listeners).add(logger);
			}
			if (context == null) {
				throw new IllegalArgumentException("Context cannot be null.");
			}
			// A RemoteException while preparing the setting manager is logged, and execution
			// continues to the thread choice below, so initialization still starts.
			synchronized (adsInitializer.settingManagerLock) {
				try {
					adsInitializer.prepareSettingManager(context);
					((SettingManager) adsInitializer.settingManager).setInitCallback(new InitCompleteCallback(adsInitializer));
					((SettingManager) adsInitializer.settingManager).setAdapterProvider(new ga());
					Object requestSettings = adsInitializer.requestSettings;
					// The request settings parcel is sent only when at least one of the two tags
					// differs from -1; otherwise that call is skipped.
					if (((RequestSettings) requestSettings).childDirectedTag != -1 || ((RequestSettings) requestSettings).underAgeTag != -1) {
						RequestSettings requestConfiguration = (RequestSettings) requestSettings;
						try {
							((SettingManager) adsInitializer.settingManager).setRequestSettings(new RequestSettingsParcel(requestConfiguration));
						} catch (RemoteException e) {
							Cd.e("Unable to set request configuration parcel.", e);
						}
					}
				} catch (RemoteException e) {
					Cd.h("MobileAdsSettingManager initialization failed", e);
				}
				Q6_2.a(context);
				// There are three outcomes: a background InitializeTask of kind 0, a background
				// InitializeTask of kind 1, or startInitialization on the calling thread. Either
				// background path also needs the registered p9 flag to be true.
				initThread:
				{
					if (((Boolean) n7.a.l()).booleanValue()) {
						M6_2 bgInitFlag = Q6_2.p9;
						FlagRegistry flagRegistry = FlagRegistry.instance;
						if (((Boolean) flagRegistry.flags.a(bgInitFlag)).booleanValue()) {
							Cd.b("Initializing on bg thread");
							xd.a.execute(new InitializeTask(adsInitializer, context, 0));
							break initThread;
						}
					}
					if (((Boolean) n7.b.l()).booleanValue()) {
						M6_2 bgInitFlag2 = Q6_2.p9;
						FlagRegistry flagRegistry2 = FlagRegistry.instance;
						if (((Boolean) flagRegistry2.flags.a(bgInitFlag2)).booleanValue()) {
							xd.b.execute(new InitializeTask(adsInitializer, context, 1));
						} else {
							Cd.b("Initializing on calling thread");
							adsInitializer.startInitialization(context);
						}
					} else {
						Cd.b("Initializing on calling thread");
						adsInitializer.startInitialization(context);
					}
				}
			}
		}
		this.activity = activity;
		this.interstitialUnitId = activity.getString(R.string.interstitial_ad_unit_id);
		this.nativeUnitId = activity.getString(R.string.native_ad_unit_id);
		// The request is personalized only when WellelixApp.initialized is true. The bundle is
		// built either way but attached only in the false case.
		boolean personalized = WellelixApp.initialized;
		Log.e("AdMobHelper", "getAdRequest: personalized = " + personalized);
		// "npa" = 1 asks for non-personalized ads
		Bundle bundle = new Bundle();
		bundle.putString("npa", "1");
		RequestBuilder requestBuilder = new RequestBuilder(17);
		if (!personalized) {
			requestBuilder.putExtras(bundle);
			Log.e("AdMobHelper", "getAdRequest: NON PERSONALIZED");
		} else {
			Log.e("AdMobHelper", "getAdRequest: PERSONALIZED");
		}
		this.adRequest = new AdRequestData(requestBuilder);
		this.nbuChecker = new ActionHandler(activity);
		// The activity must be a ViewModelOwner, or this cast throws ClassCastException.
		WellelixViewModel module = new ViewModelProvider((ViewModelOwner) activity).get(WellelixViewModel.class);
		this.repository = module.repository;
	}

	/**
	 * Always uses the large layout, so the small-layout media sizing in populateNativeAdView never
	 * runs from here.
	 */
	public final void inflateNativeAd(BillingState ad, ViewGroup viewGroup) {
		populateNativeAdView(ad, viewGroup, R.layout.ad_native_large);
	}

	/**
	 * Gates run in order. WellelixApp.followSystemTheme clears the cached interstitial and stops.
	 * NBU being off stops. Otherwise a cached interstitial blocks a new load, and a load starts
	 * only when nothing is cached.
	 */
	public final void loadInterstitial() {
		if (WellelixApp.followSystemTheme) {
			WellelixApp.analyticsTracker = null;
			Log.e("AdMobHelper", "loadInterstitial: user is subbed, do not load ads");
		} else if (nbuChecker.isNbuEnabled()) {
			if (WellelixApp.analyticsTracker != null) {
				Log.e("AdMobHelper", "cached interstitial = " + ((A9) WellelixApp.analyticsTracker).d);
				MultiplexHandler interstitial = interstitialAd;
				if (interstitial != null) {
					boolean initialized = WellelixApp.initialized;
					interstitial.getClass();
				}
			} else {
				Log.e("AdMobHelper", "loadInterstitial: ");
				InterstitialLoadCallback callback = new InterstitialLoadCallback(this);
				// The cache stays null until InterstitialLoadCallback stores the loaded ad, so
				// every call before then reaches this branch.
				interstitial.FullScreenInterstitial.load(activity, interstitialUnitId, adRequest, callback);
			}
		} else {
			Log.e("AdMobHelper", "loadInterstitial: do not load or show interstitial, user is not NBU");
		}
	}

	public final void loadNative() {
		if (WellelixApp.followSystemTheme) {
			Log.e("AdMobHelper", "loadNative: user is premium, do not load");
			return;
		}
		// Both conditions are needed to skip. An NBU user always proceeds, and a non-NBU user
		// needs at least 3 stored items. Example: NBU off with 2 items returns; NBU off with 3
		// items continues.
		if (!nbuChecker.isNbuEnabled() && repository.getAll().size() < 3) {
			Log.e("AdMobHelper", "loadNative: user is not NBU and have less than 3 ruppus, return");
			return;
		}
		Log.e("AdMobHelper", "loadNative: try to load");
		ArrayList cachedNativeAds = WellelixApp.cachedNativeAds;
		// Counted before the cached ad is handed on. This count alone decides how many new ads to
		// request.
		int size = cachedNativeAds.size();
		if (!loadingNative) {
			loadingNative = true;
			// Only the first cached ad is offered. onImpression later removes the entry at index
			// 0, on the assumption that it is the ad that was shown.
			if (!cachedNativeAds.isEmpty()) {
				BillingState ad = (BillingState) cachedNativeAds.get(0);
				Log.e("AdMobHelper", "loadNative: cached " + ad.getHeadline() + " HASH= " + ad.hashCode());
				storeOrDisplay(ad);
			}
			if (size <= 1) {
				// keep two native ads cached
				int remaining = 2 - size;
				Log.e("AdMobHelper", "loadNative: loading " + remaining + " ads");
				VideoSettings options = new VideoSettings();
				options.startMuted = true;
				options.customControlsRequested = false;
				options.clickToExpandRequested = false;
				Activity activity = this.activity;
				// Throws NullPointerException with this message if the activity field is null.
				Preconditions.checkNotNull(activity, "context cannot be null");
				ClientFactory provider = ClientRegistry.instance.clientFactory;
				ga extras = new ga();
				provider.getClass();
				RemoteAdLoaderBuilder adBuilder = (RemoteAdLoaderBuilder) new AdLoaderBuilderCall(provider, activity, nativeUnitId, extras).execute(activity, false);
				TaskDispatcher taskDispatcher = new TaskDispatcher(19, this);
				// Each builder step catches its own RemoteException and logs it. One failed step
				// leaves the loader without that listener or option, but the later steps still
				// run.
				try {
					adBuilder.addNativeAdListener(new F8(1, taskDispatcher));
				} catch (RemoteException e3) {
					Cd.h("Failed to add google native ad listener", e3);
				}
				NativeLoadCallback nativeCallback = new NativeLoadCallback(this);
				try {
					adBuilder.setAdListener(new AdListenerAdapter(nativeCallback));
				} catch (RemoteException e3) {
					Cd.h("Failed to set AdListener.", e3);
				}
				try {
					VideoSettingsParcel optionsWrapper = new VideoSettingsParcel(options);
					adBuilder.setNativeAdOptions(new O7(4, false, -1, false, 1, optionsWrapper, false, 0, 0, false));
				} catch (RemoteException e3) {
					Cd.h("Failed to specify native ad options", e3);
				}
				NativeAdLoader loader;
				// If build fails, a NativeAdLoader wrapping FallbackAdLoader is created instead,
				// so the request below always has a loader.
				try {
					RemoteAdLoader adOptions = adBuilder.build();
					loader = new NativeAdLoader(activity, adOptions);
				} catch (RemoteException e3) {
					Cd.e("Failed to build AdLoader.", e3);
					FallbackAdLoaderBuilder fallback = new FallbackAdLoaderBuilder();
					FallbackAdLoader fallbackOptions = new FallbackAdLoader(fallback);
					loader = new NativeAdLoader(activity, fallbackOptions);
				}
				AdRequestData request = this.adRequest;
				// remaining can only be 1 or 2 here. One missing ad uses the plain loadAd; two use
				// the multi-ad remote call with a count of 2.
				if (remaining == 1) {
					Log.e("AdMobHelper", "loadNative: single request");
					loader.loadAd(request);
					return;
				}
				RequestPayload requestParams = request.payload;
				try {
					// The request parcel is created from the loader's own context and the shared
					// request payload. A failure is logged and the method returns.
					loader.remoteLoader.loadAds(RequestParcelFactory.create(loader.context, requestParams), remaining);
				} catch (RemoteException e3) {
					Cd.e("Failed to load ads.", e3);
					return;
				}
			} else {
				Log.e("AdMobHelper", "loadNative: do not load, there are " + size + " ads");
			}
		}
	}

	/**
	 * Inflates layoutId without attaching it, binds every asset view to the NativeAdView, fills
	 * each view from the ad, and only then adds the root to viewGroup. The layout must contain all
	 * ten ids looked up here, and the ad must be of type fb, or the calls below throw.
	 */
	public final void populateNativeAdView(BillingState ad, ViewGroup viewGroup, int layoutId) {
		Context context = this.activity;
		// attachToRoot is false because the view is added by hand at the end, once binding is
		// done.
		View adView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
		NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
		MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
		TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
		TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
		Button callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
		ShapeableImageView iconView = nativeAdView.findViewById(R.id.ad_icon);
		TextView priceView = nativeAdView.findViewById(R.id.ad_price);
		RatingBar starRatingView = nativeAdView.findViewById(R.id.ad_stars);
		TextView storeView = nativeAdView.findViewById(R.id.ad_store);
		TextView advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
		nativeAdView.setMediaView(mediaView);
		// Both known native layouts get center-crop media. Any other layoutId keeps the
		// MediaView's default scale type.
		if (layoutId == R.layout.ad_native_large || layoutId == R.layout.ad_native_small) {
			mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		if (layoutId == R.layout.ad_native_small) {
			// A RemoteException, or missing media content, leaves aspectWrapper null, which skips
			// the resize entirely.
			C8 nativeAd = ((fb) ad).a;
			MediaContentWrapper aspectWrapper;
			try {
				if (nativeAd.j() != null) {
					aspectWrapper = new MediaContentWrapper(nativeAd.j());
				} else {
					aspectWrapper = null;
				}
			} catch (RemoteException e) {
				Cd.e("", e);
				aspectWrapper = null;
			}
			if (aspectWrapper != null) {
				float aspectRatio;
				try {
					aspectRatio = aspectWrapper.mediaContent.a();
				} catch (RemoteException e) {
					Cd.e("", e);
					// A failed aspect read becomes 0, and the next check treats 0 like landscape.
					aspectRatio = 0.0F;
				}
				StringBuilder builder = new StringBuilder("aspect : ");
				Log.e("Ads", builder.append(aspectRatio).toString());
				// landscape or unknown media fixes the width, portrait media fixes the height
				boolean fixWidth = aspectRatio == 0.0 || aspectRatio >= 1.0f;
				int cornerSize = context.getResources().getDimensionPixelOffset(R.dimen.ad_corner_size);
				ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
				// Example: an aspect of 1.78 or 0 sets the width to ad_corner_size, while 0.75
				// sets the height to it.
				if (fixWidth) {
					layoutParams.width = cornerSize;
				} else {
					layoutParams.height = cornerSize;
				}
				mediaView.setLayoutParams(layoutParams);
			}
		}
		nativeAdView.setHeadlineView(headlineView);
		nativeAdView.setBodyView(bodyView);
		nativeAdView.setCallToActionView(callToActionView);
		nativeAdView.setIconView(iconView);
		nativeAdView.setPriceView(priceView);
		nativeAdView.setStarRatingView(starRatingView);
		nativeAdView.setStoreView(storeView);
		nativeAdView.setAdvertiserView(advertiserView);
		headlineView.setText(ad.getHeadline());
		fb typedAd = (fb) ad;
		C8 nativeAd2 = typedAd.a;
		String n;
		// Each remote getter below falls back to null on RemoteException. The view then shows
		// empty text or is hidden, and the rest of the bind still runs.
		try {
			n = nativeAd2.n();
		} catch (RemoteException e) {
			Cd.e("", e);
			n = null;
		}
		bodyView.setText(n);
		String q;
		try {
			q = nativeAd2.q();
		} catch (RemoteException e) {
			Cd.e("", e);
			q = null;
		}
		callToActionView.setText(q);
		eb image = typedAd.c;
		if (image == null) {
			// Without an image the icon is gone and takes no space.
			iconView.setVisibility(View.GONE);
		} else {
			iconView.setImageDrawable(image.b);
			iconView.setVisibility(View.VISIBLE);
		}
		String A;
		try {
			A = nativeAd2.A();
		} catch (RemoteException e) {
			Cd.e("", e);
			A = null;
		}
		// A null price hides the view with GONE, collapsing its space. Otherwise the value is read
		// again for the text.
		if (A == null) {
			priceView.setVisibility(View.GONE);
		} else {
			priceView.setVisibility(View.VISIBLE);
			String A2;
			try {
				A2 = nativeAd2.A();
			} catch (RemoteException e) {
				Cd.e("", e);
				A2 = null;
			}
			priceView.setText(A2);
		}
		String D;
		try {
			D = nativeAd2.D();
		} catch (RemoteException e) {
			Cd.e("", e);
			D = null;
		}
		// The store value follows the same rule as price: GONE on null, otherwise read again and
		// shown.
		if (D == null) {
			storeView.setVisibility(View.GONE);
		} else {
			storeView.setVisibility(View.VISIBLE);
			String D2;
			try {
				D2 = nativeAd2.D();
			} catch (RemoteException e) {
				Cd.e("", e);
				D2 = null;
			}
			storeView.setText(D2);
		}
		// A missing star rating collapses the rating bar instead of showing zero stars.
		if (ad.getStarRating() == null) {
			starRatingView.setVisibility(View.GONE);
		} else {
			starRatingView.setRating(ad.getStarRating().floatValue());
			starRatingView.setVisibility(View.VISIBLE);
		}
		String l;
		try {
			l = nativeAd2.l();
		} catch (RemoteException e) {
			Cd.e("", e);
			l = null;
		}
		if (l == null) {
			// Invisible, unlike the other hidden views, so the advertiser line keeps its space.
			advertiserView.setVisibility(View.INVISIBLE);
		} else {
			String l2;
			try {
				l2 = nativeAd2.l();
			} catch (RemoteException e) {
				Cd.e("", e);
				l2 = null;
			}
			advertiserView.setText(l2);
			advertiserView.setVisibility(View.VISIBLE);
		}
		// Called only after every asset view and its content are set.
		nativeAdView.setNativeAd(ad);
		Log.e("AdMobHelper", "populateNativeAdView: container " + viewGroup);
		// The container gets the view last, so a throw during binding leaves viewGroup unchanged.
		viewGroup.addView(adView);
	}

	/**
	 * Repeats loadNative's premium and NBU/count gates at delivery time, so flag changes made
	 * after loading still apply. With no listener, the ad is dropped without a log.
	 */
	public final void storeOrDisplay(BillingState ad) {
		if (nativeListener != null) {
			if (WellelixApp.followSystemTheme) {
				Log.e("AdMobHelper", "storeOrDisplay: do not show, user is premium");
				return;
			}
			if (!nbuChecker.isNbuEnabled() && repository.getAll().size() < 3) {
				Log.e("AdMobHelper", "storeOrDisplay: user is not NBU and have less than 3 ruppus, return");
				return;
			}
			nativeListener.onNativeAdLoaded(ad);
		}
	}
}
