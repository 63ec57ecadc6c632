// Stand-in for Crashlytics' uncaught-exception job: records the crash with the controller.
package crash;

import java.util.concurrent.Callable;

import provider.SettingsProvider;

public class UncaughtExceptionTask implements Callable<Object> {
    private final CrashController controller;
    private final long time;
    private final Throwable error;
    private final Thread thread;

    /**
     * settings is ignored; the library reads it when handling the crash.
     */
    public UncaughtExceptionTask(CrashController controller, long time, Throwable error, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.time = time;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public Object call() {
        synchronized (controller.crashes) {
            controller.crashes.add(error);
        }
        synchronized (controller.logs) {
            controller.logs.add(time + " crash on " + thread.getName() + ": " + error);
        }
        return null;
    }
}
