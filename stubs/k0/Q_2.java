// Stand-in for androidx.lifecycle.ViewModel (generated name k0.Q_2).
package k0;

public abstract class Q_2 {
    public Q_2() {}
}
