/*
 * Wraps an already built platform Dialog in a DialogFragment type. show displays the dialog
 * directly, and both close and O only dismiss it, ignoring their flags.
 */
package app.picker;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

/** One step (date or time) of the reminder picker, shown as a platform dialog and closed like a dialog fragment. */
public final class PickerDialogHelper extends DialogFragment {
    public final Dialog dialog;

    public PickerDialogHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** DialogFragment's dismissInternal. */
    public void O(boolean allowStateLoss, boolean fromOnDismiss) {
        // The isShowing check means closing an already closed dialog does nothing.
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void close(boolean allowStateLoss, boolean fromOnDismiss) {
        O(allowStateLoss, fromOnDismiss);
    }
}
