// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerImplKt: the last-resort handling of an uncaught coroutine
// failure (the thread's uncaught-exception handler).
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionHandlerImplKt {
    private CoroutineExceptionHandlerImplKt() {}

    public static void handleCoroutineExceptionImpl(CoroutineContext context, Throwable exception) {
        // Skips kotlinx's ServiceLoader-found platform handlers and goes straight to the thread's
        // handler.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) handler.uncaughtException(thread, exception);
    }
}
