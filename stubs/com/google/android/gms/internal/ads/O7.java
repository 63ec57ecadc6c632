// Stand-in for the Google Mobile Ads SDK (NativeAdOptions parcel); no ad service here.
package com.google.android.gms.internal.ads;

import adclient.VideoSettingsParcel;

public class O7 {
    public final VideoSettingsParcel video;

    public O7(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, VideoSettingsParcel video, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
        // Keeps only the video settings. The other options are dropped.
        this.video = video;
    }
}
