// Stand-in for androidx.core.graphics.drawable.DrawableCompat.setTint under its generated name.
package J;

import android.graphics.drawable.Drawable;

public final class b_2 {
    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
