/*
 * Builds the installed-app list: it asks PackageManager for every activity that answers a launcher
 * MAIN intent, turns each into a NotificationItem with label, icon and an explicit launch intent,
 * then sorts by title ignoring case. call() only delegates to the static listApps, so the list can
 * also be built without an instance.
 */
package loader;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import notification.NotificationItem;

/**
 * Lists the installed apps that have a launcher entry, through PackageManager, sorted by label.
 * Kind 4 is the only kind the screens use; it is run on a background thread as a Callable.
 */
public class PackageLister implements Callable<List<NotificationItem>> {
    public final int kind;
    public final PackageManager packageManager;

    public PackageLister(int kind, PackageManager packageManager) {
        this.kind = kind;
        this.packageManager = packageManager;
    }

    @Override
    public List<NotificationItem> call() {
        // kind is not consulted, so every instance lists the same apps.
        return listApps(packageManager);
    }

    public static ArrayList<NotificationItem> listApps(PackageManager pm) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<NotificationItem> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            // Entries without activityInfo are skipped, so every item has both a package and a
            // class name.
            if (info.activityInfo == null) continue;
            String pkg = info.activityInfo.packageName;
            String cls = info.activityInfo.name;
            // An explicit component pins the launch to this exact activity, and
            // FLAG_ACTIVITY_NEW_TASK lets it be started from a context that is not an activity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(pkg, cls)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CharSequence label = info.loadLabel(pm);
            // A null label falls back to the package name, so title is never null.
            apps.add(new NotificationItem(label == null ? pkg : label.toString(), info.loadIcon(pm), launch, pkg, cls));
        }
        // Collections.sort is stable, so two apps both titled "Camera" keep the query's order;
        // ignoring case puts "maps" before "Notes".
        Collections.sort(apps, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.title, b.title));
        return apps;
    }
}
