// Stand-in for Firebase AnalyticsConnectorImpl: logEvent() logs an event through FirebaseAnalytics' stand-in.
package com.google.firebase.analytics.connector;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
        // Only writes to logcat, so the event never reaches analytics, unlike Firebase's
        // connector, which forwards it.
        Log.d("AnalyticsConnector", origin + ":" + name + " " + params);
    }
}
