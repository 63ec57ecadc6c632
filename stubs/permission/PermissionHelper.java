// Stand-in for androidx.core.app.ActivityCompat's runtime-permission calls.
package permission;

import android.app.Activity;

public final class PermissionHelper {
    private PermissionHelper() {}

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Calls the API 23 method directly, while ActivityCompat returns false on older releases
        // instead of calling it.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
