// Stand-in for FirebaseRemoteConfigSettings: its Builder holds the fetch timeout and the minimum fetch interval,
// in seconds.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {}

    public static final class Builder {
        public long fetchTimeoutInSeconds = 60L;
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
