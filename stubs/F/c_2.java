// Stand-in for androidx.core.content.ContextCompat (drawable lookup) under its generated name.
package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class c_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
