// Stand-in for kotlinx-coroutines' platform CoroutineExceptionHandler on Android: handleException hands an uncaught
// coroutine failure to the thread's uncaught-exception handler.
package kotlinx.coroutines.android;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public class AndroidExceptionPreHandler implements CoroutineExceptionHandler {
    public void handleException(CoroutineContext context, Throwable exception) {
        // kotlinx calls only the hidden pre-handler, and only on API 26–27, but this always calls
        // the thread's handler.
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
        if (h != null) h.uncaughtException(t, exception);
    }
}
