// Stand-in for the Google Mobile Ads SDK (AdLoader); no ad service here: loads answer "no fill".
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adsdk.AdFailure;

public class RemoteAdLoader {
    private final AdListenerAdapter listener;

    public RemoteAdLoader(AdListenerAdapter listener) {
        this.listener = listener;
    }

    /** No fill: the listener hears the failure on the main thread. */
    public void loadAds(Object request, int count) throws RemoteException {
        if (listener == null) return;
        // No ad is requested here; the Mobile Ads SDK would ask its service for one.
        new Handler(Looper.getMainLooper()).post(() -> listener.listener.onLoadFailed(AdFailure.noFill()));
    }
}
