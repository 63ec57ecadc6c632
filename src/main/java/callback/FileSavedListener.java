package callback;

import android.net.Uri;

import java.io.File;

/** Told when an image file (a saved QR code) has been written. */
public interface FileSavedListener {
    void onFileSaved(String name, Uri fileUri, File file);
}
