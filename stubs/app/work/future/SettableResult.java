// Stand-in for androidx.work's SettableFuture: an ObservableFuture completed from outside.
package app.work.future;

import app.work.async.ObservableFuture;

import concurrent.ListenableFuture;

public final class SettableResult<V> extends ObservableFuture<V> {
    @Override
    public boolean set(Object result) {
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }

    @Override
    public boolean setFuture(ListenableFuture<?> other) {
        return super.setFuture(other);
    }
}
