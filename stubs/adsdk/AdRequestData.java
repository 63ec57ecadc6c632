// Stand-in for the Google Mobile Ads SDK (AdRequest); no ad service here: loads answer "no fill".
package adsdk;

import adclient.RequestPayload;

import request.RequestBuilder;

public class AdRequestData {
    public final RequestPayload payload;

    public AdRequestData(RequestBuilder builder) {
        this.payload = new RequestPayload(builder.extras);
    }
}
