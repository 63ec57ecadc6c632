// Stand-in for androidx.core.view.ViewCompat helpers (generated name Q.L_2): u sets an insets
// listener (a Q.v_2, or a viewcompat.WindowInsetsListener), s sets the elevation.
package Q;

import android.view.View;

public final class L_2 {
    public static void u(View view, Object listener) {
        if (listener instanceof v_2 || listener == null) Y_2.o(view, (v_2) listener);
        else viewcompat.ViewCompat.setOnApplyWindowInsetsListener(view, (viewcompat.WindowInsetsListener) listener);
    }

    public static void s(View view, float elevation) {
        view.setElevation(elevation);
    }
}
