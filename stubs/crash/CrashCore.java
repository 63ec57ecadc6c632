// Stand-in for Crashlytics' core: start time and the controller that keeps logs and crash reports.
package crash;

public class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
