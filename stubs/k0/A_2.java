// Stand-in for androidx.lifecycle.Observer (generated name k0.A_2): I() is onChanged.
package k0;

public interface A_2 {
    void I(Object value);
}
