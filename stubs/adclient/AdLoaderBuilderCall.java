// Stand-in for the Google Mobile Ads SDK (AdLoader.Builder creation); no ad service here: loads answer "no fill".
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.ga;

public class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(ClientFactory factory, Context context, String adUnitId, ga extras) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new RemoteAdLoaderBuilder(adUnitId);
    }
}
