/*
 * NotificationItem subtype for installed-app rows. The constructor passes all five values straight
 * up, so a row built with nulls holds nulls.
 */
package apps;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import notification.NotificationItem;

/** An installed app row of the app-list editor's pickers; all nulls is a row still loading. */
public class AppInfo extends NotificationItem {
    public AppInfo(String title, Drawable icon, Intent intent, String packageName, String className) {
        super(title, icon, intent, packageName, className);
    }
}
