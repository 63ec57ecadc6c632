// Stand-in for the Google Mobile Ads SDK (NativeAdView); no ad service here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import billing.BillingState;

public class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headline, body, callToAction, icon, price, starRating, store, advertiser;
    public BillingState nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView v) {
        mediaView = v;
    }

    public void setHeadlineView(View v) {
        headline = v;
    }

    public void setBodyView(View v) {
        body = v;
    }

    public void setCallToActionView(View v) {
        callToAction = v;
    }

    public void setIconView(View v) {
        icon = v;
    }

    public void setPriceView(View v) {
        price = v;
    }

    public void setStarRatingView(View v) {
        starRating = v;
    }

    public void setStoreView(View v) {
        store = v;
    }

    public void setAdvertiserView(View v) {
        advertiser = v;
    }

    public void setNativeAd(BillingState ad) {
        // The ad is only stored here, whereas the SDK's setNativeAd registers the ad with the view
        // so that its clicks and impressions are tracked.
        nativeAd = ad;
    }
}
