/*
 * Two static tint helpers: setTint requires a drawable, while applyTint skips a null one.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/** Tints a drawable with one colour. */
public class DrawableTint {
    public static void setTint(Drawable drawable, int color) {
        // A null drawable throws NullPointerException here.
        drawable.setTint(color);
    }

    public static void applyTint(Drawable drawable, int color) {
        if (drawable != null) drawable.setTint(color);
    }
}
