// Stand-in for the Google Mobile Ads SDK (MobileAds initialization state); no ad service here: loads answer "no fill".
package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adinit.InitStatus;
import adsdk.RequestSettings;
import app.ads.AdInitLogger;

public class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();
    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object settingManager;
    public Object requestSettings = new RequestSettings();
    private final InitStatus status = new InitStatus();

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public void prepareSettingManager(Context context) throws RemoteException {
        if (settingManager == null) settingManager = new SettingManager();
    }

    public InitStatus getInitializationStatus() {
        return status;
    }

    /** Initialization completes at once; the listeners get the (empty) adapter status. */
    public void startInitialization(Context context) {
        List<Object> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Unlike the SDK, which calls each waiting listener back, this drops every listener that
        // is not an AdInitLogger without calling it, and for each AdInitLogger makes one static
        // log call.
        for (Object l : waiting) if (l instanceof AdInitLogger) AdInitLogger.logInitializationStatus(status);
    }
}
