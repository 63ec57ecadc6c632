// Stand-in for Crashlytics' AnalyticsEventReceiver (analytics events handed on as breadcrumbs).
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logBreadcrumb(Bundle parameters, String name);
}
