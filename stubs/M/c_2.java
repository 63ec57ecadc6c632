// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener (generated name M.c_2): d() is onCancel.
package M;

public interface c_2 {
    void d();
}
