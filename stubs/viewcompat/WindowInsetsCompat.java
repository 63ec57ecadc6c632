// Stand-in for androidx WindowInsetsCompat under the app's name: impl reads the typed insets of the platform WindowInsets.
package viewcompat;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final InsetsCompat impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = new InsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    public int getSystemWindowInsetLeft() {
        return impl.getInsets(InsetsCompat.SYSTEM_BARS).left;
    }

    public int getSystemWindowInsetRight() {
        return impl.getInsets(InsetsCompat.SYSTEM_BARS).right;
    }

    public int getSystemWindowInsetBottom() {
        return impl.getInsets(InsetsCompat.SYSTEM_BARS).bottom;
    }
}
