// Stand-in for the Play services Task: completes once, then runs its listeners (on the main
// thread when completed elsewhere, at once when already complete).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Task implements RpcResponse {
    private final Object lock = new Object();
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Completion> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    public static Task forResult(Object value) {
        Task task = new Task();
        task.setResult(value);
        return task;
    }

    public static Task forException(Exception e) {
        Task task = new Task();
        task.setException(e);
        return task;
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new IllegalStateException("Task is already canceled.");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public final <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (lock) {
            if (complete && type.isInstance(exception)) throw type.cast(exception);
        }
        return getResult();
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Waits for completion (Tasks.await); used off the main thread only. */
    public final Object await() throws Exception {
        done.await();
        if (getException() != null) throw getException();
        return getResult();
    }

    public final boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public final boolean setException(Exception e) {
        return finish(null, e, false);
    }

    public final boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Completion> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Completion c : toRun) deliver(c);
        return true;
    }

    private void deliver(Completion c) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            c.onComplete(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> c.onComplete(this));
        }
    }

    public final Task addOnCompleteListener(Completion listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        deliver(listener);
        return this;
    }

    public final Task addListener(Completion listener) {
        return addOnCompleteListener(listener);
    }

    public final Task m(Completion listener) {
        return addOnCompleteListener(listener);
    }
}
