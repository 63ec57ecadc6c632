// Stand-in for androidx.core.content.ContextCompat (its shared lock and permission check).
package compat;

import android.content.Context;
import android.os.Process;

public final class AppThemeHolder {
    public static final Object lock = new Object();

    private AppThemeHolder() {}

    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is not rejected here, unlike ContextCompat, which throws.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
