// Stand-in for androidx.core.view.ViewCompat (generated name Q.Y_2): o() sets an insets listener,
// b() dispatches insets to a view.
package Q;

import android.view.View;

import java.util.WeakHashMap;

public final class Y_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static void o(View view, v_2 listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            F0_2 out = listener.p(v, new F0_2(insets));
            return out == null ? insets : out.toWindowInsets();
        });
        view.requestApplyInsets();
    }

    /** setWindowInsetsAnimationCallback. */
    public static void o(View view, k0_2 callback) {
        callback.attach(view);
    }

    public static F0_2 b(View view, F0_2 insets) {
        return new F0_2(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }
}
