/*
 * The two outcomes of one lookup: a result object on success, or an error message.
 */
package app.notification;

/** Answer of the Drive backup lookup on the account screen (BackupLookupCallback kind 23 hands it on). */
public interface BackupCheckCallback {
    void onBackupChecked(Object result);

    void onBackupError(String message);
}
