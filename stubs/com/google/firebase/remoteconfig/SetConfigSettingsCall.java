// Stand-in for FirebaseRemoteConfig's settings call (setConfigSettingsAsync): kind 2 stores the fetch settings.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * kind is never read. Every call casts arg to the settings builder and commits both values.
 */
public final class SetConfigSettingsCall implements Callable<Object> {
    public final FirebaseRemoteConfig config;
    public final int kind;
    public final Object arg;

    public SetConfigSettingsCall(FirebaseRemoteConfig config, int kind, Object arg) {
        this.config = config;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) arg;
        config.fetchHandler.frcMetadata.frcMetadata.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
