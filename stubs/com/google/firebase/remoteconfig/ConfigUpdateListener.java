// Stand-in for Firebase ConfigUpdateListener: told of realtime config updates and of errors.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate();

    void onError(FirebaseRemoteConfigException error);
}
