/*
 * A Runnable whose run sees cancelled; cancel only sets the flag, so work stops only where run
 * checks it.
 */
package jobs;

/** The background work a file operation runs; cancelling asks it to stop. */
public abstract class BackgroundJob implements Runnable {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
