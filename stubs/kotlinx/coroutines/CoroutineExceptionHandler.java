// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler: handleException handles an uncaught failure; Key is
// the context key it is kept under.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler {
    Key Key = new Key();

    void handleException(CoroutineContext context, Throwable exception);

    final class Key {
        private Key() {}
    }
}
