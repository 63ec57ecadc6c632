/*
 * A fluent builder whose setters write into one AlertParams created from the context. create()
 * builds an AlertDialog from that params object.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.tasks.AlertDialog;
import app.tasks.AlertParams;

/** Builds the app's alert dialogs over AlertParams; create() gives the dialog, whose buttons call their listeners. */
public class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    /** Starts a fresh dialog: nothing is kept from an earlier use. */
    public AlertDialogBuilder prepare() {
        params.title = params.message = null;
        params.view = null;
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        // The resource is resolved at once with the params' context, so a missing id throws here
        // rather than in create().
        params.positiveButtonText = params.context.getText(textRes);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialog create() {
        // Each call builds a new dialog from the settings present at that moment.
        return new AlertDialog(params);
    }
}
