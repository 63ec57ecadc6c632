// Stand-in for androidx ViewCompat's layout-direction helpers.
package viewcompat;

import android.view.View;

public final class LayoutCompat {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
