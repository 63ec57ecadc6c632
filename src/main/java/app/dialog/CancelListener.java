/*
 * A dialog button listener that cancels its dialog whichever button was pressed. The kind code is
 * stored but never read.
 */
package app.dialog;

import android.content.DialogInterface;

/** A dialog's cancel button (kind 1: the home screen's sign-in offer): closes the dialog. */
public class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also fires the dialog's cancel listener.
        dialog.cancel();
    }
}
