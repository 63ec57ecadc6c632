/*
 * The constructor installs a grant listener that forwards to callback, so callback can be set or
 * replaced at any time after construction. The three public methods only delegate to inherited
 * methods.
 */
package helper;

import android.os.Bundle;

import app.create.LifecycleCallback;
import app.tasks.AppCompatBaseActivity;
import com.anggrayudi.storage.SimpleStorageHelper;

/**
 * The share screen's folder-access helper (the same as SimpleStorageHelper under its own names): requestAllFiles
 * opens the folder picker, restoreState/saveState keep its state, and a granted folder reaches
 * callback.
 */
public final class LifecycleHelper extends SimpleStorageHelper {
    /**
     * Can be null; grants that arrive while it is null are dropped.
     */
    public LifecycleCallback callback;

    public LifecycleHelper(AppCompatBaseActivity activity) {
        super(activity);
        // callback is read at each grant rather than captured, so a listener set later still
        // receives later grants.
        g = (code, folder) -> {
            if (callback != null) callback.onStorageAccessGranted(code, folder);
        };
    }

    public final void requestAllFiles() {
        d();
    }

    public final void restoreState(Bundle state) {
        b(state);
    }

    public final void saveState(Bundle state) {
        c(state);
    }
}
