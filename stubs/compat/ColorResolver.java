// Stand-in for androidx.core.content.ContextCompat.getColor (three names the callers use).
package compat;

import android.content.Context;

public final class ColorResolver {
    private ColorResolver() {}

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int resolveColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int resolve(Context context, int id) {
        return context.getColor(id);
    }
}
