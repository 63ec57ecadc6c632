// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture, under the name the workers call.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import concurrent.ListenableFuture;

public final class FutureFactory {
    private FutureFactory() {}

    /** Hands a completer to the resolver and returns the future that the completer completes. */
    public static ListenableFuture create(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
