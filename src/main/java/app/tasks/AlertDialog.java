/*
 * Builds a platform alert dialog from an AlertParams bag. The constructor copies each non-null
 * part into the dialog and keeps the params for later reading.
 */
package app.tasks;

import android.content.DialogInterface;

/** A platform alert dialog built from AlertParams; closeDialog and dismissDialog dismiss it. */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertParams params;

    public AlertDialog(AlertParams params) {
        super(params.context);
        this.params = params;
        // Each part is applied only when set, so an unset title, message, view or button is left
        // out. A button appears only when its text is set.
        if (params.title != null) setTitle(params.title);
        if (params.message != null) setMessage(params.message);
        if (params.view != null) setView(params.view);
        if (params.positiveButtonText != null) setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        if (params.negativeButtonText != null) setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        if (params.neutralButtonText != null) setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
    }

    /**
     * closeDialog and dismissDialog make the same single dismiss call.
     */
    public final void closeDialog() {
        dismiss();
    }

    public final void dismissDialog() {
        dismiss();
    }
}
