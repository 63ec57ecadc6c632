// Stand-in for the Google Mobile Ads SDK (ad request parcel); no ad service here: loads answer "no fill".
package adclient;

import android.content.Context;

public class RequestParcelFactory {
    public static Object create(Context context, RequestPayload payload) {
        // This hands back the payload itself instead of building the SDK's request parcel.
        return payload;
    }
}
