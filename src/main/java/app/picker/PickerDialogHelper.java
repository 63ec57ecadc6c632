package app.picker;

import android.app.Dialog;

/** One step (date or time) of the reminder picker, shown as a platform dialog and closed like a dialog fragment. */
public final class PickerDialogHelper extends h0.m_2 {
    public final Dialog dialog;

    public PickerDialogHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /** h0.m_2's dismissInternal. */
    public void O(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void close(boolean allowStateLoss, boolean fromOnDismiss) {
        O(allowStateLoss, fromOnDismiss);
    }
}
