// Stand-in for Material's Snackbar action click wrapper under its generated name: runs the action,
// then dismisses the snackbar as "action pressed".
package g3;

import com.google.android.material.snackbar.Snackbar;

import android.view.View;

public class n_2 implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int kind;
    public final View.OnClickListener listener;

    public n_2(Snackbar snackbar, int kind, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        snackbar.dismiss(1);
    }
}
