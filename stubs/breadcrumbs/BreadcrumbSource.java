// Stand-in for Crashlytics' BreadcrumbSource (registers the handler that receives breadcrumbs).
package breadcrumbs;

import crash.BreadcrumbHandler;

public interface BreadcrumbSource {
    void setEventReceiver(BreadcrumbHandler receiver);
}
