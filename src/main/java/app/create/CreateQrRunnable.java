/*
 * A Runnable that clears the dirty flag of a QR creation screen. It keeps the screen and a kind
 * code, and run never reads the kind.
 */
package app.create;

import it.wellelix.ui.create.CreateQrActivity;

/** Kind 1, on the main thread while the QR picture is being saved: the save action is turned off so it runs once. */
public final class CreateQrRunnable implements Runnable {
    public final CreateQrActivity activity;
    public final int kind;

    public CreateQrRunnable(CreateQrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.setDirty(false);
    }
}
