// Stand-in for the ads SDK's search-ad signals (generated name T3_2): no ad signals here, so the URL stays as it is.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class T3_2 {
    public final Signals b = new Signals();

    public static final class Signals {
        /** The encoded signals for this device (none here). */
        public String e(Context context) throws U3_2 {
            return "";
        }
    }

    /** The uri with the signals added as the "ms" parameter (unchanged when there are none). */
    public static Uri c(Uri uri, String signals) throws U3_2 {
        if (signals == null || signals.isEmpty()) return uri;
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
