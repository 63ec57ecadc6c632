// Stand-in for kotlinx-coroutines' platform CoroutineExceptionHandler under its generated name: Y hands an
// uncaught coroutine failure to the thread's uncaught-exception handler.
package r6;

public class b_2 implements q6.x_2 {
    public void Y(a6.j_2 context, Throwable exception) {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
        if (h != null) h.uncaughtException(t, exception);
    }
}
