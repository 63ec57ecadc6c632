// Stand-in for androidx.core.os.CancellationSignal, for its OnCancelListener.
package androidx.core.os;

public final class CancellationSignal {
    /** d() is onCancel. */
    public interface OnCancelListener {
        void d();
    }
}
