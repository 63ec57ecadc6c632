// Stand-in for the Play services Task: completes once, then runs its listeners (on the main
// thread when completed elsewhere, at once when already complete). addOnSuccessListener,
// addOnFailureListener and addOnCompleteListener(activity, ...) take any of the listener types;
// continueWith chains a Continuation, onSuccessTask a SuccessContinuation.
package tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;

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
            // A failure is wrapped in a plain RuntimeException here, while Play services throws
            // RuntimeExecutionException.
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
        // There is no main-thread check and a failure is thrown as it is, while Tasks.await throws
        // on the main thread and wraps a failure in ExecutionException.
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

    /** Adds a success listener (A2.g_2 or any completion listener). */
    public final Task addOnSuccessListener(Executor executor, Object listener) {
        // The executor is ignored and the listener runs on the main thread, unlike Play services,
        // which runs it on the given executor.
        addOnCompleteListener(t -> {
            if (t.isSuccessful()) deliver(listener, t);
        });
        return this;
    }

    /** Adds a failure listener (A2.f_2 or any completion listener). */
    public final Task addOnFailureListener(Executor executor, Object listener) {
        addOnCompleteListener(t -> {
            if (!t.isSuccessful()) deliver(listener, t);
        });
        return this;
    }

    /** Adds a completion listener, as addOnCompleteListener(Activity, listener). */
    public final Task addOnCompleteListener(Object activity, Object listener) {
        addOnCompleteListener(t -> deliver(listener, t));
        return this;
    }

    /** continueWith: the result of the continuation completes the returned task. */
    public final Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        addOnCompleteListener(t -> {
            try {
                Object value = continuation.then(this);
                // A returned Task is followed here, while Play services continueWith makes the
                // Task itself the result and only continueWithTask follows it.
                if (value instanceof Task) ((Task) value).addOnCompleteListener(v -> next.copy(v));
                else next.setResult(value);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** onSuccessTask: a success runs the continuation and follows the task it returns. */
    public final Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        Task next = new Task();
        addOnCompleteListener(t -> {
            if (!t.isSuccessful()) {
                // A canceled source makes the next task fail with an exception, while Play
                // services cancels the next task.
                next.copy(t);
                return;
            }
            try {
                Task follow = continuation.then(t.getResult());
                if (follow == null) next.setResult(null);
                else follow.addOnCompleteListener(v -> next.copy(v));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    final void copy(RpcResponse t) {
        if (t.isSuccessful()) setResult(t.getResult());
        else setException(t.getException() != null ? t.getException() : new Exception("Task failed"));
    }

    static void deliver(Object listener, RpcResponse t) {
        if (listener instanceof OnCompleteListener) ((OnCompleteListener) listener).onComplete((Task) t);
        else if (listener instanceof Completion) ((Completion) listener).onComplete(t);
        else if (listener instanceof A2.g_2 && t.isSuccessful()) ((A2.g_2) listener).e(t.getResult());
        else if (listener instanceof A2.f_2 && !t.isSuccessful()) ((A2.f_2) listener).d(t.getException());
    }
}
