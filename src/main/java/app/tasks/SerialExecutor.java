/*
 * Serializes tasks onto a wrapped executor. Each submitted task is wrapped and queued, and it is
 * handed on only after the previous one reports completion through onTaskFinished. active holds
 * the running task, or null when idle.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one after another on the executor it wraps; each task reports back when it ends. */
public class SerialExecutor implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchRunnable(this, command));
        // This starts the chain only when idle; otherwise the task waits until onTaskFinished
        // pulls it. A task that never reports back therefore stalls the whole queue.
        if (active == null) scheduleNext();
    }

    public synchronized void onTaskFinished() {
        scheduleNext();
    }

    private synchronized void scheduleNext() {
        // An empty queue sets active to null, which lets the next execute restart the chain.
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
