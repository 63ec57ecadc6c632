// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (generated name q6.x_2): Y handles an uncaught failure.
package q6;

public interface x_2 {
    void Y(a6.j_2 context, Throwable exception);
}
