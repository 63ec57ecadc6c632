// Stand-in for Firebase RemoteConfigComponent: getDefault() the default remote config.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    private FirebaseRemoteConfig config;

    public synchronized FirebaseRemoteConfig getDefault() {
        if (config == null) config = new FirebaseRemoteConfig(android.app.ActivityThread.currentApplication());
        return config;
    }
}
