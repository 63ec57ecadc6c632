package helpers;

import android.content.pm.PackageManager;

import java.util.ArrayList;

import loader.PackageLister;
import notification.NotificationItem;

/** Helpers of the app-list screen: the launchable installed apps. */
public final class ColorUtils {
    public static ArrayList<NotificationItem> getInstalledApps(PackageManager pm) {
        return PackageLister.listApps(pm);
    }
}
