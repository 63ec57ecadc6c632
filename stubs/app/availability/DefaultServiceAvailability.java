// Stand-in for GoogleApiAvailabilityLight: asks the package manager for the Play services package and its version
// (0 SUCCESS, 1 SERVICE_MISSING, 2 SERVICE_VERSION_UPDATE_REQUIRED, 3 SERVICE_DISABLED).
package app.availability;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class DefaultServiceAvailability implements ServiceAvailability {
    public static final DefaultServiceAvailability instance = new DefaultServiceAvailability();

    @Override
    public int getAvailability(Context context, int minVersion) {
        // Checks only presence, enabled state and version; unlike Play services, no signature
        // check, so SERVICE_INVALID never comes back.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            ApplicationInfo app = info.applicationInfo;
            if (app != null && !app.enabled) return 3;
            return info.versionCode < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
