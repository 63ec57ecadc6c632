/*
 * Handles a granted storage folder for the share screen. It saves the folder's URI in the default
 * shared preferences and then resumes dispatching the shared media. The request code and the kind
 * are not read.
 */
package app.create;

import android.net.Uri;
import android.preference.PreferenceManager;

import app.share.ShareDispatchLayer;
import com.anggrayudi.storage.SimpleStorageHelper;
import storage.StorageHelper;

/** Kind 1: the share screen was granted a folder; it is kept as the save folder and the share goes on. */
public final class LifecycleCallback implements SimpleStorageHelper.Listener {
    public final ShareDispatchLayer layer;
    public final int kind;

    public LifecycleCallback(ShareDispatchLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public void onStorageAccessGranted(int requestCode, Uri folder) {
        // The layer serves as the Context for the preferences. apply() updates the in-memory
        // preferences at once and writes to disk later, so a read of the key in the next step
        // already sees the new folder.
        PreferenceManager.getDefaultSharedPreferences(layer).edit()
                .putString(StorageHelper.KEY_FOLDER_URI, folder.toString()).apply();
        layer.dispatchSharedMedia();
    }
}
