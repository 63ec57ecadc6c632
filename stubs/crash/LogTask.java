// Stand-in for Crashlytics' log-writing job: appends a timestamped line to the controller's log.
package crash;

public class LogTask implements Runnable {
    private final CrashController controller;
    private final long timestamp;
    private final String message;

    public LogTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (controller.logs) {
            // The list is never trimmed, unlike the library's size-capped log file.
            controller.logs.add(timestamp + " " + message);
        }
    }
}
