// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits a bounded time for a task.
package crash;

import java.util.concurrent.TimeoutException;

import tasks.Task;

public final class TaskUtils {
    private TaskUtils() {}

    public static Object await(Task task) throws Exception {
        long end = System.currentTimeMillis() + 4000;
        while (!task.isComplete()) {
            if (System.currentTimeMillis() > end) throw new TimeoutException();
            Thread.sleep(10);
        }
        return task.await();
    }
}
