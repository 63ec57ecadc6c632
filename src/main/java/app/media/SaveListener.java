/*
 * Outcome callback for a picture save; SaveResultHandler calls it on the main thread.
 */
package app.media;

import android.net.Uri;

import java.io.File;

/** Told where a saved picture went, or that saving it failed. */
public interface SaveListener {
    void onSaved(String name, Uri uri, File file);

    void onSaveFailed();
}
