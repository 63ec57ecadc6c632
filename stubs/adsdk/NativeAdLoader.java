// Stand-in for the Google Mobile Ads SDK (AdLoader); no ad service here: loads answer "no fill".
package adsdk;

import android.content.Context;
import android.os.RemoteException;

import adclient.RemoteAdLoader;
import adclient.RequestParcelFactory;

public class NativeAdLoader {
    public final Context context;
    public final RemoteAdLoader remoteLoader;

    public NativeAdLoader(Context context, RemoteAdLoader remoteLoader) {
        this.context = context;
        this.remoteLoader = remoteLoader;
    }

    public void loadAd(AdRequestData request) {
        try {
            remoteLoader.loadAds(RequestParcelFactory.create(context, request.payload), 1);
        } catch (RemoteException ignored) {
        }
    }
}
