// Stand-in for the Google Mobile Ads SDK (request configuration parcel); no ad service here: loads answer "no fill".
package adclient;

import adsdk.RequestSettings;

public class RequestSettingsParcel {
    public final RequestSettings settings;

    public RequestSettingsParcel(RequestSettings settings) {
        this.settings = settings;
    }
}
