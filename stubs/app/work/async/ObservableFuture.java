// Stand-in for androidx.work's AbstractFuture: a future whose value field holds the result, a Failure or a FutureCancellation.
package app.work.async;

import app.work.future.FutureCancellation;

import concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ObservableFuture<V> implements ListenableFuture<V> {
    /** Thrown inside a future: kept in value as the failure. */
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public volatile Object value;
    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * AbstractFuture's cancel(true) also calls interruptTask; nothing here does that, so cancel
     * only stores a FutureCancellation through this method.
     */
    protected boolean complete(Object result) {
        List<Object[]> run;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = result;
            notifyAll();
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : run) {
            execute((Runnable) l[0], (Executor) l[1]);
        }
        return true;
    }

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable t) {
        return complete(new Failure(t));
    }

    /** Follows another future: this one completes with its value (or cancellation) when it completes. */
    protected boolean setFuture(ListenableFuture<?> other) {
        if (isDone()) {
            return false;
        }
        // Unlike AbstractFuture, this does not mark the future as pending, so a later set,
        // setException or cancel still wins, and cancelling this future does not cancel other.
        other.addListener(() -> {
            if (other instanceof ObservableFuture) {
                complete(((ObservableFuture<?>) other).value);
                return;
            }
            try {
                set(other.get());
            } catch (CancellationException e) {
                complete(new FutureCancellation(false));
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
        return true;
    }

    private static final Object NULL = new Object();

    private static void execute(Runnable r, Executor e) {
        try {
            e.execute(r);
        } catch (RuntimeException ex) {
            android.util.Log.e("ObservableFuture", "listener failed", ex);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new FutureCancellation(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof FutureCancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report();
    }

    @SuppressWarnings("unchecked")
    private V report() throws ExecutionException {
        Object v = value;
        if (v instanceof FutureCancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : (V) v;
    }
}
