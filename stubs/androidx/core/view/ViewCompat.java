// Stand-in for androidx.core.view.ViewCompat: insets listeners and callbacks, insets dispatch,
// elevation, fitsSystemWindows, minimum height, requestApplyInsets and isLaidOut.
package androidx.core.view;

import android.view.View;

import Q.F0_2;
import Q.k0_2;

public final class ViewCompat {
    private ViewCompat() {
    }

    /** An OnApplyWindowInsetsListener, or a viewcompat.WindowInsetsListener; null clears the listener. */
    public static void setOnApplyWindowInsetsListener(View view, Object listener) {
        if (listener instanceof OnApplyWindowInsetsListener || listener == null) {
            setOnApplyWindowInsetsListener(view, (OnApplyWindowInsetsListener) listener);
        } else {
            viewcompat.ViewCompat.setOnApplyWindowInsetsListener(view, (viewcompat.WindowInsetsListener) listener);
        }
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            F0_2 out = listener.p(v, new F0_2(insets));
            return out == null ? insets : out.toWindowInsets();
        });
        // Also requests an insets pass at once, which androidx's setter does not do.
        view.requestApplyInsets();
    }

    public static void setWindowInsetsAnimationCallback(View view, k0_2 callback) {
        // A null callback throws here, while androidx takes null to clear it.
        callback.attach(view);
    }

    public static F0_2 dispatchApplyWindowInsets(View view, F0_2 insets) {
        return new F0_2(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
