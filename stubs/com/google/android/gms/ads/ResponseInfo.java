// Stand-in for the ads SDK's ResponseInfo: toString() describes the response that served the ad.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.w0_2;

public class ResponseInfo {
    public final w0_2 info;

    public ResponseInfo(w0_2 info) {
        this.info = info;
    }

    @Override
    public final String toString() {
        return info == null ? null : String.valueOf(info);
    }
}
