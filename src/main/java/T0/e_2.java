package T0;

import app.store.TypedHolder;
import callback.ErrorCallback;

/**
 * Two roles. (builder, key): the location listener's unregister call, v the listener key. (activity, drive, 23):
 * the answer of the Drive backup lookup after sign-in, handed to the account screen's backup check (TypedHolder).
 */
public final class e_2 implements ErrorCallback {
    public final Object u;
    public final Object v;
    public final int kind;

    public e_2(Object builder, Object key) {
        u = builder;
        v = key;
        kind = 0;
    }

    public e_2(Object activity, Object drive, int kind) {
        u = activity;
        v = drive;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        new TypedHolder(u, v, kind).onBackupChecked(result);
    }

    @Override
    public void onError(String message) {
        new TypedHolder(u, v, kind).onBackupError(message);
    }
}
