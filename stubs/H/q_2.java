// Stand-in for androidx.core.content.res.ResourcesCompat.getFont under its generated name.
package H;

import android.content.Context;
import android.graphics.Typeface;

public final class q_2 {
    public static Typeface a(Context context, int fontRes) {
        try {
            return context.getResources().getFont(fontRes);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
