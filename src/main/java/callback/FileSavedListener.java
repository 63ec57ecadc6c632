/*
 * Adapts SaveListener so an implementer writes only onFileSaved. onSaved forwards its three
 * arguments unchanged, and a failed save is only logged.
 */
package callback;

import android.net.Uri;
import android.util.Log;

import java.io.File;

/** Told when an image file (a saved QR code) has been written: the save listener the create screen hands on. */
public interface FileSavedListener extends app.media.SaveListener {
    /**
     * Receives the saved file's name, its content Uri and its File.
     */
    void onFileSaved(String name, Uri fileUri, File file);

    @Override
    default void onSaved(String name, Uri uri, File file) {
        onFileSaved(name, uri, file);
    }

    @Override
    default void onSaveFailed() {
        Log.e("FileSavedListener", "the picture was not saved");
    }
}
