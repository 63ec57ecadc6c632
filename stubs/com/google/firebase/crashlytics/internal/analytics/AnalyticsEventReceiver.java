// Stand-in for Crashlytics' AnalyticsEventReceiver: onEvent() gets an event's params.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle params);
}
