// Stand-in for androidx.core.app.ActivityCompat (permission requests) under its generated name.
package E;

import android.app.Activity;
import android.content.Context;

public final class d_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean d(Context context, String permission) {
        return context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
