// Stand-in for the Google Mobile Ads SDK (MobileAds setting manager); no ad service here: loads answer "no fill".
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ga;

public class SettingManager {
    public InitCompleteCallback initCallback;
    public RequestSettingsParcel requestSettings;

    public void setInitCallback(InitCompleteCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterProvider(ga provider) throws RemoteException {
    }

    public void setRequestSettings(RequestSettingsParcel settings) throws RemoteException {
        requestSettings = settings;
    }
}
