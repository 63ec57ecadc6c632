// Stand-in for Firebase ConfigMetadataClient: frcMetadata the settings prefs.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences prefs) {
        frcMetadata = prefs;
    }
}
