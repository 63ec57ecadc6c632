// Stand-in for Firebase AnalyticsConnector.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
