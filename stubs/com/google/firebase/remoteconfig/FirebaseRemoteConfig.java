// Stand-in for FirebaseRemoteConfig. No config server here: a fetch brings nothing new, so the active values are
// the stored ones or the defaults. configRealtimeHandler holds the realtime listeners; rolloutsStateSubscriptionsHandler
// the rollouts subscriptions (WellelixDao: first activated cache, second executor, third subscriber set).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import it.wellelix.core.db.item.WellelixDao;

public class FirebaseRemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient fetchedConfigsCache, activatedConfigsCache, defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final com.google.android.gms.internal.ads.Sc configRealtimeHandler = new com.google.android.gms.internal.ads.Sc();
    public final WellelixDao rolloutsStateSubscriptionsHandler = new WellelixDao();

    public FirebaseRemoteConfig(Context context) {
        // All three caches and the fetch metadata share this one prefs file and are told apart by
        // key prefix, whereas Firebase keeps each cache in its own file.
        SharedPreferences prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
        fetchedConfigsCache = new ConfigCacheClient(prefs, "fetch");
        activatedConfigsCache = new ConfigCacheClient(prefs, "activate");
        defaultConfigsCache = new ConfigCacheClient(prefs, "defaults");
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, new ConfigMetadataClient(prefs));
        getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
        rolloutsStateSubscriptionsHandler.first = activatedConfigsCache;
        rolloutsStateSubscriptionsHandler.second = executor;
        rolloutsStateSubscriptionsHandler.third = new HashSet<>();
    }
}
