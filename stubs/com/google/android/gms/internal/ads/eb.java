// Stand-in for the Google Mobile Ads SDK (NativeAd.Image); no ad service here.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class eb {
    public Drawable b;
}
