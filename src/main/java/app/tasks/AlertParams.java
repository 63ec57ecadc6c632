/*
 * Mutable bag of dialog content that AlertDialog reads once, in its constructor; fields left null
 * are not applied.
 */
package app.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a dialog shows: title, message, custom view and its three buttons. */
public class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    /**
     * Only the context is required and fixed. Every other part must be set before the dialog is
     * built, since later changes are never read back.
     */
    public AlertParams(Context context) {
        this.context = context;
    }
}
