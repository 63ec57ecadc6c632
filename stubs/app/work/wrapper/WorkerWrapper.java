// Stand-in for androidx.work's WorkerWrapper: builds one worker, starts it, and carries its result future.
package app.work.wrapper;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;

import app.tasks.DispatchRunnable;
import app.work.async.ObservableFuture;
import app.work.future.SettableResult;

import background.BaseWorker;
import background.FailureResult;

import concurrent.ListenableFuture;

import work.WorkRequest;

/**
 * Unlike androidx's WorkerWrapper, this stub keeps no work state in a database; it only completes
 * resultFuture.
 */
public final class WorkerWrapper implements Runnable {
    public final SettableResult<Object> resultFuture = new SettableResult<>();
    private final Context context;
    private final WorkRequest request;
    private final int runAttemptCount;

    public WorkerWrapper(Context context, WorkRequest request, int runAttemptCount) {
        this.context = context;
        this.request = request;
        this.runAttemptCount = runAttemptCount;
    }

    @Override
    public void run() {
        ListenableFuture inner;
        try {
            BaseWorker worker = createWorker(context, request.workSpec.workerClassName,
                    new WorkerParameters(request.id, request.workSpec.input, request.tags, runAttemptCount));
            inner = worker.startWork();
        } catch (Throwable t) {
            Log.e("WM-WorkerWrapper", "Could not run worker " + request.workSpec.workerClassName, t);
            resultFuture.set(new FailureResult());
            return;
        }
        resultFuture.setFuture(inner);
        if (inner instanceof ObservableFuture) {
            // Cancelling the result future cancels the worker's own future.
            resultFuture.addListener(new DispatchRunnable(this, 4, inner), Runnable::run);
        }
    }

    /** Builds the worker class reflectively with its (Context, WorkerParameters) constructor. */
    public static BaseWorker createWorker(Context context, String className, WorkerParameters params)
            throws ReflectiveOperationException {
        // WorkManager normally builds workers through a WorkerFactory, which this stub bypasses.
        Class<? extends BaseWorker> type = Class.forName(className).asSubclass(BaseWorker.class);
        return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
    }
}
