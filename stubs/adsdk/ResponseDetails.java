// Stand-in for the Google Mobile Ads SDK (ResponseInfo); no ad service here: loads answer "no fill".
package adsdk;

import adclient.RemoteResponseInfo;

public class ResponseDetails {
    private final RemoteResponseInfo info;

    public ResponseDetails(RemoteResponseInfo info) {
        this.info = info;
    }

    public String describe() {
        return info == null ? "null" : "{ \"Response ID\": \"null\" }";
    }
}
