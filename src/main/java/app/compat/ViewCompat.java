package app.compat;

import android.view.View;

/** Sets a view's window-insets listener through the insets compat layer. */
public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, Q.v_2 listener) {
        Q.L_2.u(view, listener);
    }
}
