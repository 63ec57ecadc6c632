/*
 * Sets up the app when the process starts. Under the messaging lock it turns on Firebase Messaging
 * auto-init, then dispatches a messaging task whose result goes to a TaskListener bound to this
 * app. Next it registers activity lifecycle callbacks, resets the sync flag and applies the saved
 * night mode. Finally it creates an AppOpenManager and enqueues the periodic SyncWorker.
 * scheduleSyncWork runs again on every configuration change, always under the same unique work
 * name.
 */
package it.wellelix.core.app;

import tasks.TaskSource;

import app.ads.AppOpenManager;

import store.FlexCalculator;
import store.WorkSpec;

import app.tasks.DispatchRunnable;
import compat.NightModeHelper;

import listeners.TaskListener;

import work.ConfigurationProvider;
import androidx.work.Constraints;
import work.Logger;
import work.PeriodicRequestBuilder;
import work.WorkRequest;
import work.WorkRequestBuilder;

import queue.EnqueueOperation;
import queue.WorkScheduler;

import analytics.AnalyticsTracker;

import firebase.FirebaseApp;

import lifecycle.ActivityCallbacks;
import lifecycle.Defaults;
import lifecycle.Palette;

import tokens.TokenRegistrar;

import sets.SetHelper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.google.android.gms.internal.ads.Cp;
import com.google.firebase.messaging.FirebaseMessaging;

import ipc.MessengerIpcClient;

import it.wellelix.core.worker.SyncWorker;

import registration.RegistrationToken;

import app.util.ItemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class WellelixApp extends Application implements ConfigurationProvider {
    /**
     * App-wide static state; this class only declares the ad lists and flags and does not fill
     * them.
     */
    public static final ArrayList cachedNativeAds = new ArrayList();
    public static final ArrayList usedNativeAds = new ArrayList();
    public static boolean followSystemTheme = true;
    public static boolean isInForeground = false;
    public static boolean initialized;
    public static AnalyticsTracker analyticsTracker;

    /**
     * Enqueues SyncWorker every hour under the unique name "SyncWellelixItems", so every call targets
     * the same named job.
     */
    public final void scheduleSyncWork() {
        Set set = SetHelper.create(new LinkedHashSet());
        // The constraint set passed in is an empty LinkedHashSet wrapped by SetHelper.
        Constraints constraints = new Constraints(2, false, false, false, false, -1L, -1L, set);
        TimeUnit timeUnit = TimeUnit.HOURS;
        ItemUtils.checkNotNull(timeUnit, "repeatIntervalTimeUnit");
        WorkRequestBuilder builder = new PeriodicRequestBuilder(SyncWorker.class);
        WorkSpec workSpec = builder.workSpec;
        // One hour is 3,600,000 ms, which is above the 900,000 minimum, so this log does not fire
        // and the interval stays 3,600,000.
        long millis = timeUnit.toMillis(1L);
        workSpec.getClass();
        if (millis < 900000) {
            Logger.d().g(WorkSpec.u, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long millis2 = timeUnit.toMillis(1L);
        if (millis2 < 900000) {
            millis2 = 900000;
        }
        workSpec.h = millis2;
        // The flex value is also 3,600,000: it is not under 300,000 and not above workSpec.h
        // (3,600,000), so neither flex log fires.
        if (millis < 300000) {
            Logger.d().g(WorkSpec.u, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (millis > workSpec.h) {
            Logger.d().g(WorkSpec.u, "Flex duration greater than interval duration; Changed to " + millis2);
        }
        // Flex is derived from 3,600,000 with the bounds 300,000 and workSpec.h, which is
        // 3,600,000 here.
        workSpec.i_3 = FlexCalculator.clamp(millis, 300000L, workSpec.h);
        WorkSpec workSpec2 = builder.workSpec;
        workSpec2.j = constraints;
        // "SyncWellelixItems" is used both as the tag here and as the unique work name in the
        // enqueue below.
        WorkRequest request = (WorkRequest) ((PeriodicRequestBuilder) ((PeriodicRequestBuilder) builder.addTag("SyncWellelixItems")).setTimeUnit(TimeUnit.MILLISECONDS)).build();
        WorkScheduler workScheduler = WorkScheduler.getInstance(this);
        workScheduler.getClass();
        // Because the unique name is fixed, calls from onCreate and from onConfigurationChanged
        // target the same named work. How an existing entry is treated depends on the value 2
        // passed to EnqueueOperation.
        new EnqueueOperation(workScheduler, "SyncWellelixItems", 2, Collections.singletonList(request)).enqueue();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Runs on each configuration change, such as a rotation, and re-enqueues the same named
        // sync work.
        scheduleSyncWork();
    }

    @Override
    public final void onCreate() {
        // Inside the auto-init object's lock, any held registration token is unregistered and
        // cleared. "auto_init" is saved as true in Firebase's own preferences, f() is called on
        // the messaging instance, and TRUE is cached in field x.
        Cp autoInit = FirebaseMessaging.getInstance().e;
        synchronized (autoInit) {
            autoInit.i();
            RegistrationToken registrationToken = (RegistrationToken) autoInit.w;
            if (registrationToken != null) {
                ((TokenRegistrar) autoInit.v).unregister(registrationToken);
                autoInit.w = null;
            }
            FirebaseApp firebaseApp = ((FirebaseMessaging) autoInit.y).a;
            firebaseApp.a();
            Context applicationContext = firebaseApp.a;
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
            editor.putBoolean("auto_init", true);
            editor.apply();
            ((FirebaseMessaging) autoInit.y).f();
            autoInit.x = Boolean.TRUE;
        }
        FirebaseMessaging firebaseMessagingC = FirebaseMessaging.getInstance();
        firebaseMessagingC.getClass();
        TaskSource task = new TaskSource();
        // The runnable gets the messaging instance, the code 17 and the TaskSource, and it runs on
        // the messaging executor; the TaskSource's task then receives a TaskListener holding this
        // app.
        firebaseMessagingC.f.execute(new DispatchRunnable(firebaseMessagingC, 17, task));
        task.task.addListener(new TaskListener(0, this));
        int[] colors = Palette.colors;
        registerActivityLifecycleCallbacks(new ActivityCallbacks(new Defaults(new MessengerIpcClient(7))));
        Context appContext = getApplicationContext();
        // The preferences file is named after the package name plus "_preferences".
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The sync state is reset to false on every process start.
        editor.putBoolean("key_sync_state", false);
        editor.apply();
        // The theme defaults to 0 on API 29 and above and to 1 on API 28 and below. Value 0 sets
        // night mode -1, while 1 and 2 are passed through unchanged. Any other value leaves the
        // night mode as it is.
        int themeMode = Build.VERSION.SDK_INT > 28 ? sharedPreferences.getInt("key_theme", 0) : sharedPreferences.getInt("key_theme", 1);
        if (themeMode == 0) {
            NightModeHelper.setNightMode(-1);
        } else if (themeMode == 1) {
            NightModeHelper.setNightMode(1);
        } else if (themeMode == 2) {
            NightModeHelper.setNightMode(2);
        }
        super.onCreate();
        new AppOpenManager(this);
        scheduleSyncWork();
    }
}
