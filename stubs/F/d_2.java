// Stand-in for androidx.core.content.ContextCompat (colour lookup) under its generated name.
package F;

import android.content.Context;

public final class d_2 {
    public static int a(Context context, int resId) {
        return context.getColor(resId);
    }
}
