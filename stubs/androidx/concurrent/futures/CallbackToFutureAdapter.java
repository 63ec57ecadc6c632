// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: getFuture hands a Completer to a
// Resolver and returns the future the completer completes.
package androidx.concurrent.futures;

import app.concurrent.ResultCompleter;
import app.work.future.SettableResult;

import callback.CompletionCallback;
import concurrent.ListenableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static final class Completer implements ResultCompleter, CompletionCallback {
        public final SettableResult<Object> future = new SettableResult<>();
        public Object tag;

        /** Completes the future with the result; later calls are ignored. */
        public final boolean a(Object result) {
            return future.set(result);
        }

        @Override
        public final void set(Object result) {
            a(result);
        }

        @Override
        public final void complete(Object result) {
            a(result);
        }
    }

    public interface Resolver {
        /** Starts the work that will complete the completer; returns a tag describing it. */
        Object attachCompleter(Completer completer) throws Exception;
    }

    /**
     * Nothing here fails the future if the completer is dropped unset, while androidx fails it
     * once the completer is garbage-collected.
     */
    public static ListenableFuture getFuture(Resolver resolver) {
        Completer completer = new Completer();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Throwable t) {
            completer.future.setException(t);
        }
        return completer.future;
    }
}
