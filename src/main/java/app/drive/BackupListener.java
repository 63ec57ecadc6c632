/*
 * Maps the generic result and error callbacks onto backup-named ones through default methods, so
 * an implementer writes only onBackupComplete and onBackupError.
 */
package app.drive;

import app.notification.MediaLoadListener;

/** A Drive backup job's listener: as an ErrorCallback its result goes to onBackupComplete and its error to onBackupError. */
public interface BackupListener extends MediaLoadListener {
    void onBackupError(String message);

    void onBackupComplete(Object result);

    @Override
    default void onResult(Object result) {
        onBackupComplete(result);
    }

    @Override
    default void onError(String message) {
        onBackupError(message);
    }
}
