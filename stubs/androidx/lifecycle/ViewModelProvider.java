// Stand-in for androidx.lifecycle.ViewModelProvider, for its Factory (the provider's get is app.store.ViewModelProvider).
package androidx.lifecycle;

public class ViewModelProvider {
    /** Makes the view model of a class. */
    public interface Factory {
        ViewModel create(Class cls);
    }
}
