// Stand-in for AppCompat's AlertDialog under its generated name: a platform AlertDialog built from
// its params; d() dismisses it.
package i;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class h_2 extends AlertDialog {
    public h_2(d_2 params) {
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
