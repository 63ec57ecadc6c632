// Stand-in for androidx.core.content.res.ResourcesCompat (getFont: the default typeface when the font is missing).
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    public static Typeface getFont(Context context, int fontRes) {
        try {
            return context.getResources().getFont(fontRes);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
