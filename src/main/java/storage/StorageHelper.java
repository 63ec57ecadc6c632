/*
 * Works out where pictures go and publishes them. getDirectoryPath and getFolderUri give the two
 * possible targets, insertImage copies a finished file into MediaStore, and resolveUri checks that
 * a stored folder uri can still be written before it is used.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app saves pictures: its own pictures folder, and optionally a folder the user picked
 * (a document tree uri kept in the default preferences under key_folder_uri). insertImage adds a
 * saved picture to the shared media store.
 */
public final class StorageHelper {
    public static final String KEY_FOLDER_URI = "key_folder_uri";

    public final Context context;

    public StorageHelper(Context context) {
        this.context = context;
    }

    public final String getDirectoryPath() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the path falls
        // back to a pictures folder in internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        // Creates the folder if it is missing and leaves an existing folder as it is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The picked folder's tree uri, or "" when none was picked. */
    public final String getFolderUri() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FOLDER_URI, "");
    }

    /** Copies the picture into the shared media store; null when that fails. */
    public final Uri insertImage(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The MIME type is always image/jpeg, whatever the file holds.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            // Both streams close when the block ends, even on error; any exception, including a
            // missing file, gives null.
            try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) return null;
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the file, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    /** The folder uri when the app still holds a write grant on it, else null. */
    public static Uri resolveUri(Context context, Uri folder) {
        if (folder == null) return null;
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            // Only an exact uri match with a write grant counts; a read-only grant on the same
            // folder yields null.
            if (permission.getUri().equals(folder) && permission.isWritePermission()) return folder;
        }
        return null;
    }
}
