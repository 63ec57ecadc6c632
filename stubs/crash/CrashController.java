// Stand-in for Crashlytics' controller: a single background worker that records logs and crashes in memory.
package crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.Task;

public class CrashController {
    public final Worker worker = new Worker();
    /**
     * Logs and crashes stay in these lists; nothing is written to disk or sent.
     */
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> crashes = new ArrayList<>();

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void submit(Runnable job) {
            executor.execute(job);
        }

        public Task submitTask(Callable job) {
            Task task = new Task();
            executor.execute(() -> {
                try {
                    task.setResult(job.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            });
            return task;
        }
    }
}
