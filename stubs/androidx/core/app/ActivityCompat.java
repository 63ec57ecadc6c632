// Stand-in for androidx.core.app.ActivityCompat (permission requests).
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompat {
    /**
     * Platform call only; ActivityCompat also covers pre-23 devices.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Context context, String permission) {
        return context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
