// Stand-in for androidx.core.content.ContextCompat.getDrawable.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {
    private DrawableResolver() {}

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
