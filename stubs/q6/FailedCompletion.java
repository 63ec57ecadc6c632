// Stand-in for kotlinx.coroutines.CompletedExceptionally.
package q6;

public final class FailedCompletion {
    public final Throwable cause;
    /**
     * This flag is fixed once built, unlike kotlinx's CompletedExceptionally, which makeHandled
     * can later set to true.
     */
    public final boolean handled;

    public FailedCompletion(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
