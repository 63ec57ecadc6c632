// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent), as the work runtime uses it.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
