/*
 * Delivers a save's success or failure to a SaveListener by posting to the main looper, so
 * background work such as SaveToFolderTask can report without touching views itself.
 */
package app.media;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import storage.StorageHelper;

/** Hands a picture save's outcome to the SaveListener held by the callback (its listener), on the main thread. */
public final class SaveResultHandler {
    public final Object callback;
    public final StorageHelper storageHelper;
    public final int kind;

    public SaveResultHandler(Object callback, StorageHelper storageHelper, int kind) {
        this.callback = callback;
        this.storageHelper = storageHelper;
        this.kind = kind;
    }

    private SaveListener listener() {
        // callback must be a QrSaveRequest whose listener is a SaveListener; otherwise the cast
        // throws inside the posted runnable, on the main thread.
        return (SaveListener) ((QrSaveRequest) callback).listener;
    }

    public final void saved(String name, Uri uri, File file) {
        // The listener is looked up when the runnable runs, not when saved is called.
        new Handler(Looper.getMainLooper()).post(() -> listener().onSaved(name, uri, file));
    }

    public final void failed() {
        new Handler(Looper.getMainLooper()).post(() -> listener().onSaveFailed());
    }
}
