/*
 * A grant callback for CreateQrActivity. It stores the granted folder in default shared
 * preferences, then refreshes the screen.
 */
package create;

import android.net.Uri;
import android.preference.PreferenceManager;

import com.anggrayudi.storage.SimpleStorageHelper;
import it.wellelix.ui.create.CreateQrActivity;
import storage.StorageHelper;

/** The QR screen is told a folder was granted for saving codes: it is kept as the save folder. */
public final class StateListener implements SimpleStorageHelper.Listener {
    public final CreateQrActivity activity;
    public final int kind;

    public StateListener(CreateQrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStorageAccessGranted(int requestCode, Uri folder) {
        // The folder is kept as its URI string under StorageHelper.KEY_FOLDER_URI. apply writes to
        // disk later, but the in-memory preferences change at once, so a read right after sees the
        // folder.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(StorageHelper.KEY_FOLDER_URI, folder.toString()).apply();
        // Runs after the write, so the refreshed state reflects the new folder.
        activity.updateViewState();
    }
}
