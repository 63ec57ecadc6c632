// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture.
package futures;

import concurrent.ListenableFuture;

import u.i_2;
import u.j_2;

public final class FutureFactory {
    private FutureFactory() {}

    /** Hands a completer to the resolver and returns the future that the completer completes. */
    public static ListenableFuture create(j_2 resolver) {
        i_2 completer = new i_2();
        try {
            completer.tag = resolver.b(completer);
        } catch (Throwable t) {
            completer.future.setException(t);
        }
        return completer.future;
    }
}
