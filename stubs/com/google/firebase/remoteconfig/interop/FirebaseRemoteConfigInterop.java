// Stand-in for Firebase remote config's interop component (FirebaseRemoteConfigInterop).
package com.google.firebase.remoteconfig.interop;

public interface FirebaseRemoteConfigInterop {
}
