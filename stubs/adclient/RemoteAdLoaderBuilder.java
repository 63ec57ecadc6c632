// Stand-in for the Google Mobile Ads SDK (AdLoader.Builder); no ad service here: loads answer "no fill".
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.O7;

public class RemoteAdLoaderBuilder {
    private final String adUnitId;
    private AdListenerAdapter listener;

    public RemoteAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The body is empty, so no native ad ever reaches this listener; the SDK's builder registers
     * it.
     */
    public void addNativeAdListener(F8 nativeListener) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        this.listener = listener;
    }

    public void setNativeAdOptions(O7 options) throws RemoteException {
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(listener);
    }
}
