// Stand-in for androidx.lifecycle.Observer: I() is onChanged.
package androidx.lifecycle;

public interface Observer {
    void I(Object value);
}
