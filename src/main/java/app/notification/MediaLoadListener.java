/*
 * Hears how loading a picked or shared file went, chaining its defaults. For example, calling
 * onMediaLoaded runs onPhotoLoaded and then onPackageFileRead, so an implementer that overrides a
 * middle link cuts the chain there unless it calls on.
 */
package app.notification;

import android.net.Uri;

import java.io.File;

import callback.ErrorCallback;

/**
 * Hears how loading a picked or shared file went. Implementers name the success onMediaLoaded,
 * onPhotoLoaded or onPackageFileRead and the failure onMediaFailed or showError; the defaults lead
 * each name to the next, so every implementer gets the call. As an ErrorCallback a Drive job's
 * result or error reaches it too.
 */
public interface MediaLoadListener extends ErrorCallback {
    default void onMediaLoaded(String name, Uri uri, File file) {
        onPhotoLoaded(name, uri, file);
    }

    default void onPhotoLoaded(String name, Uri uri, File file) {
        onPackageFileRead(name, uri, file);
    }

    /**
     * This is the end of the success chain and does nothing by default.
     */
    default void onPackageFileRead(String name, Uri uri, File file) {
    }

    default void onMediaFailed() {
        showError();
    }

    default void showError() {
    }

    /**
     * A Drive job's result is ignored by default; only its error is routed, through onMediaFailed,
     * to showError.
     */
    @Override
    default void onResult(Object result) {
    }

    @Override
    default void onError(String message) {
        onMediaFailed();
    }
}
