// Stand-in for androidx.core.content.ContextCompat (permission check, shared lock) under its generated name.
package F;

import android.content.Context;

public final class h_2 {
    public static final Object a = new Object();

    public static int a(Context context, String permission) {
        return compat.AppThemeHolder.checkSelfPermission(context, permission);
    }
}
