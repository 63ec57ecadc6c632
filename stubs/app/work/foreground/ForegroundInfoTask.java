// Stand-in for androidx.work's WorkForegroundRunnable: asks an expedited worker for its foreground info.
package app.work.foreground;

import app.work.async.ObservableFuture;

import background.BaseWorker;

/**
 * Unlike WorkForegroundRunnable, this stub has no run and asks the worker nothing.
 */
public final class ForegroundInfoTask {
    public final BaseWorker worker;
    public final ObservableFuture future;

    public ForegroundInfoTask(BaseWorker worker, ObservableFuture future) {
        this.worker = worker;
        this.future = future;
    }

}
