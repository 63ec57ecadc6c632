// Stand-in for androidx.core.view.ViewCompat helpers (generated name Q.L_2): u sets an insets
// listener, s sets the elevation.
package Q;

import android.view.View;

public final class L_2 {
    public static void u(View view, v_2 listener) {
        Y_2.o(view, listener);
    }

    public static void s(View view, float elevation) {
        view.setElevation(elevation);
    }
}
