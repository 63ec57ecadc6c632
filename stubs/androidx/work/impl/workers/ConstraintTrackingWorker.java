// Stand-in for androidx.work's ConstraintTrackingWorker: runs the worker named in its input (ARGUMENT_CLASS_NAME);
// when its constraints became unmet meanwhile (A), the work is retried instead.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.tasks.DispatchRunnable;
import app.work.async.ObservableFuture;
import app.work.future.SettableResult;
import app.work.wrapper.WorkerWrapper;

import background.BaseWorker;
import background.FailureResult;

import concurrent.ListenableFuture;

public final class ConstraintTrackingWorker extends BaseWorker {
    public static final String ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME";
    public final Object z = new Object();
    public volatile boolean A;
    public final SettableResult<Object> B = new SettableResult<>();
    private final WorkerParameters params;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.params = params;
    }

    @Override
    public ListenableFuture startWork() {
        String className = getInputData().b(ARGUMENT_CLASS_NAME);
        try {
            // The delegate starts at once with no constraint check; androidx.work first tests the
            // constraints and asks for a retry when they are unmet.
            ListenableFuture inner = WorkerWrapper.createWorker(getApplicationContext(), className, params).startWork();
            if (inner instanceof ObservableFuture) {
                inner.addListener(new DispatchRunnable(this, 7, inner), Runnable::run);
            } else {
                B.setFuture(inner);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            B.set(new FailureResult());
        }
        return B;
    }
}
