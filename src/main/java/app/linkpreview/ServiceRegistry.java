/*
 * Builds one shared set of platform, ad, storage and helper objects when INSTANCE is created at
 * class initialization, exposing each through a final field. The constructor creates every object
 * in turn with fixed arguments and starting state, and nothing here reads or changes them
 * afterwards, so code using INSTANCE shares the same objects. The public constructor still lets
 * other code build separate registries, each with its own new objects.
 */
package app.linkpreview;

import app.platform.BundleFactory;
import app.platform.DeviceAdapter;
import app.platform.DeviceAdapterApi28;
import app.platform.DeviceAdapterApi30;
import app.platform.LayoutHelper;
import app.platform.ViewSettings;

import android.os.Build;

import com.google.android.gms.internal.ads.Ab;
import com.google.android.gms.internal.ads.Lr;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.V9;
import com.google.android.gms.internal.ads.W3_2;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.measurement.L1_2;

import ipc.MessengerIpcClient;
import app.consent.ConsentManager;
import app.ads2.PlatformHelper;
import app.support.StoreHelper;
import app.debug.DebugSettingsBuilder;
import app.time.ClockProvider;
import app.files.FileHandler;
import app.prefs.PreferenceState;

public final class ServiceRegistry {
    /**
     * Created eagerly, so every field below is built before any code can read INSTANCE.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final StoreHelper primaryStore;
    public final PlatformHelper secondaryStore;
    public final BundleFactory bundleFactory;
    /**
     * dispatcher, imageLoader, textFormatter and taskRunner are four separate V9 objects, each
     * built on its own, not one shared instance.
     */
    public final V9 dispatcher;
    public final DeviceAdapter deviceAdapter;
    public final DebugSettingsBuilder keyValueCache;
    public final sd eventSink;
    public final ViewSettings viewSettings;
    public final Lr requestQueue;
    public final ClockProvider timeSource;
    public final FileHandler fileHandler;
    public final com.google.android.gms.internal.ads.h_2 networkMonitor;
    public final PreferenceState preferences;
    public final W3_2 analyticsTracker;
    public final V9 imageLoader;
    public final Ab logWriter;
    public final MessengerIpcClient ipcClient;
    public final ConsentManager sessionState;
    public final PlatformHelper sessionStore;
    public final V9 textFormatter;
    public final L1_2 mediaLoader;
    public final StoreHelper fallbackStore;
    public final Zc jobScheduler;
    public final LayoutHelper layoutHelper;
    public final ue eventBus;
    public final V9 taskRunner;

    public ServiceRegistry() {
        this.primaryStore = new StoreHelper(9);
        this.secondaryStore = new PlatformHelper(11);
        this.bundleFactory = new BundleFactory();
        this.dispatcher = new V9();
        // Pick the adapter matching the running API level.
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, API 29 gets DeviceAdapterApi28, API 30 or higher gets DeviceAdapterApi30,
        // and API 27 or lower gets the base DeviceAdapter.
        this.deviceAdapter = sdkInt >= 30 ? new DeviceAdapterApi30() : sdkInt >= 28 ? new DeviceAdapterApi28() : new DeviceAdapter();
        this.keyValueCache = new DebugSettingsBuilder(2);
        this.eventSink = new sd();
        ViewSettings settings = new ViewSettings();
        settings.enabled = false;
        settings.scale = 1.0f;
        this.viewSettings = settings;
        // lr must exist before its w field is set, because the N3_2 built there takes lr itself; v
        // starts null and x gets a fresh Object.
        Lr lr = new Lr(0);
        lr.v = null;
        lr.w = new N3_2(6, lr);
        lr.x = new Object();
        this.requestQueue = lr;
        // Reuses the single ClockProvider.INSTANCE instead of creating a new clock.
        this.timeSource = ClockProvider.INSTANCE;
        this.fileHandler = new FileHandler(2);
        this.networkMonitor = new com.google.android.gms.internal.ads.h_2(23);
        // Preferences start blank: empty name, value and version, disabled, not loaded, and
        // guarded by their own lock object.
        PreferenceState prefs = new PreferenceState();
        prefs.lock = new Object();
        prefs.name = "";
        prefs.value = "";
        prefs.enabled = false;
        prefs.loaded = false;
        prefs.version = "";
        this.preferences = prefs;
        this.analyticsTracker = new W3_2();
        this.imageLoader = new V9();
        this.logWriter = new Ab(6);
        // Consent starts not granted, with no pending request, host, result or callback.
        ConsentManager consent = new ConsentManager();
        consent.pendingRequest = null;
        consent.granted = false;
        consent.host = null;
        consent.result = null;
        consent.callback = null;
        this.sessionState = consent;
        this.ipcClient = new MessengerIpcClient(3);
        this.sessionStore = new PlatformHelper(10);
        this.textFormatter = new V9();
        this.mediaLoader = new L1_2(6);
        this.fallbackStore = new StoreHelper(2);
        this.jobScheduler = new Zc();
        this.layoutHelper = new LayoutHelper(0);
        this.eventBus = new ue();
        this.taskRunner = new V9();
    }
}
