// Stand-in for AppCompat's AlertDialog: a platform AlertDialog built from its params; d() dismisses it.
package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog; AppCompat's AlertDialog extends AppCompatDialog instead.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertController.AlertParams params) {
        super(params.a);
        if (params.e != null) setTitle(params.e);
        if (params.f != null) setMessage(params.f);
        if (params.q != null) setView(params.q);
        if (params.g != null) setButton(DialogInterface.BUTTON_POSITIVE, params.g, params.h);
        if (params.i != null) setButton(DialogInterface.BUTTON_NEGATIVE, params.i, params.j);
        if (params.k != null) setButton(DialogInterface.BUTTON_NEUTRAL, params.k, params.l);
        setCancelable(params.cancelable);
    }

    public final void d() {
        dismiss();
    }
}
