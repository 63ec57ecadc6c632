/*
 * Copies the content behind a uri into a media folder under the app's files directory, running the
 * work on k_2.JOBS. The copy is named from the current time and a sanitized display name. Results
 * always come back on the main thread. On success the file helper, if one is given, records the
 * copy before the listener hears the name, uri and file; any failure is logged and reported
 * through onMediaFailed. displayName asks the resolver first and falls back to the uri's last
 * segment or the word file.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.notification.MediaLoadListener;
import com.google.android.gms.internal.auth.k_2;
import task.ConfigTask;

/**
 * Copies a picked or shared file into the app's own storage off the main thread, then tells the
 * listener its display name, uri and local copy on the main thread (kind 23 is the one in use). The
 * screen's file helper, when one is handed in, keeps that copy as the file it loaded.
 */
public final class MediaDispatcher {
    public final Context context;
    public final MediaLoadListener listener;
    public final int kind;

    public MediaDispatcher(Context context, MediaLoadListener listener, int kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    public final void dispatch(Uri uri, ConfigTask fileHelper) {
        Handler main = new Handler(Looper.getMainLooper());
        k_2.JOBS.execute(() -> {
            try {
                String name = displayName(uri);
                File dir = new File(context.getFilesDir(), "media");
                // A folder that is missing and cannot be created stops the copy before any stream
                // is opened.
                if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("No media folder");
                // Any character other than a letter, digit, underscore, dot or hyphen becomes an
                // underscore, so my photo (1).jpg is saved as <millis>_my_photo__1_.jpg.
                File file = new File(dir, System.currentTimeMillis() + "_" + name.replaceAll("[^\\w.-]", "_"));
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    // The resolver can return a null stream; that case is turned into an
                    // IOException and reported as a failure.
                    if (in == null) throw new java.io.IOException("Cannot open " + uri);
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1, and both streams are closed
                    // before the success post.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                main.post(() -> {
                    // loaded is set before the listener runs, so the listener can already read the
                    // copy from the helper.
                    if (fileHelper != null) fileHelper.loaded = file;
                    listener.onMediaLoaded(name, uri, file);
                });
            } catch (Exception e) {
                Log.e("MediaDispatcher", "dispatch failed: " + uri, e);
                // The listener is not told which uri failed; the exception only goes to the log.
                main.post(listener::onMediaFailed);
            }
        });
    }

    private String displayName(Uri uri) {
        // A query that throws a RuntimeException, or a cursor without a non-null first value,
        // leads to the fallback below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        String last = uri.getLastPathSegment();
        return last == null ? "file" : last;
    }
}
