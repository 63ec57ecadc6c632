// Stand-in for Material's MaterialAlertDialogBuilder under its generated name: w holds the params;
// A title, w message, z/n positive, x negative, m a cancel button, v makes it cancelable, l builds it.
package Q2;

import android.content.Context;
import android.content.DialogInterface;

import i.d_2;
import i.h_2;

public class b_2 {
    public final d_2 w;

    public b_2(Context context) {
        this.w = new d_2(context);
    }

    public final b_2 A(CharSequence title) {
        w.e = title;
        return this;
    }

    public final b_2 w(CharSequence message) {
        w.f = message;
        return this;
    }

    public final b_2 z(int textRes, DialogInterface.OnClickListener listener) {
        return n(textRes, listener);
    }

    public final b_2 n(int textRes, DialogInterface.OnClickListener listener) {
        w.g = w.a.getText(textRes);
        w.h = listener;
        return this;
    }

    public final b_2 x(CharSequence text, DialogInterface.OnClickListener listener) {
        w.i = text;
        w.j = listener;
        return this;
    }

    public final b_2 v() {
        w.cancelable = true;
        return this;
    }

    public final h_2 l() {
        return new h_2(w);
    }
}
