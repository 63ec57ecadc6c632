// Stand-in for Crashlytics' rollouts subscriber (its remote config listener).
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
