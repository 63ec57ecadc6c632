// Stand-in for androidx.core.view.ViewCompat helpers (generated name Q.F_2): b fitsSystemWindows,
// d minimum height, k requestApplyInsets.
package Q;

import android.view.View;

public final class F_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    public static int d(View view) {
        return view.getMinimumHeight();
    }

    public static void k(View view) {
        view.requestApplyInsets();
    }
}
