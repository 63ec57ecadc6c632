// Stand-in for a permission library's dialog button listener under its generated name: kind 0 dismisses.
package h1;

import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
