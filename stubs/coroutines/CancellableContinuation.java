// Stand-in for kotlinx.coroutines.CancellableContinuation: a continuation that can also be cancelled.
package coroutines;

public interface CancellableContinuation extends a6.Continuation {
    boolean cancel(Throwable cause);
}
