// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (generated name k0.U_2): makes the view model of a class.
package k0;

public interface U_2 {
    Q_2 a(Class cls);
}
