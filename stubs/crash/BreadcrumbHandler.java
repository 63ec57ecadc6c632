// Stand-in for Crashlytics' breadcrumb handler: hands breadcrumbs to the crash core.
package crash;

public class BreadcrumbHandler {
    public final CrashCore core;

    public BreadcrumbHandler(CrashCore core) {
        this.core = core;
    }
}
