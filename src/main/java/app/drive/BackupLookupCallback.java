/*
 * Forwards each outcome to a new TypedHolder built from the same two objects and the kind. A
 * result goes to onBackupChecked and an error text to onBackupError.
 */
package app.drive;

import app.store.TypedHolder;
import callback.ErrorCallback;

/**
 * The answer of the Drive backup lookup after sign-in (activity, drive, 23), handed to the account screen's backup
 * check (TypedHolder).
 */
public final class BackupLookupCallback implements ErrorCallback {
    /**
     * Holds the activity passed to the constructor.
     */
    public final Object u;
    public final Object v;
    public final int kind;

    public BackupLookupCallback(Object activity, Object drive, int kind) {
        u = activity;
        v = drive;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // A fresh holder is built for each call, so nothing is kept between a result and an error.
        new TypedHolder(u, v, kind).onBackupChecked(result);
    }

    @Override
    public void onError(String message) {
        new TypedHolder(u, v, kind).onBackupError(message);
    }
}
