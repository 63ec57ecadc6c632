// Stand-in for androidx.loader.app.LoaderManagerImpl, for its LoaderViewModel.
package androidx.loader.app;

import androidx.lifecycle.ViewModel;

public class LoaderManagerImpl {
    public static class LoaderViewModel extends ViewModel {
    }
}
