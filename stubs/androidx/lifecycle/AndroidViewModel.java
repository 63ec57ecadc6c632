// Stand-in for androidx.lifecycle.AndroidViewModel.
package androidx.lifecycle;

import androidx.lifecycle.ViewModel;

import android.app.Application;

public abstract class AndroidViewModel extends ViewModel {
    /**
     * No getApplication() accessor here.
     */
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
