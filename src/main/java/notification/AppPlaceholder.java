/*
 * Adds nothing to NotificationItem; as its own class, a loading row can be told apart by type as
 * well as by its null intent.
 */
package notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A suggestion row shown while the apps load (all nulls: ActionListAdapter shows its spinner). */
public final class AppPlaceholder extends NotificationItem {
    public AppPlaceholder(String title, Drawable icon, Intent intent, String packageName, String className) {
        super(title, icon, intent, packageName, className);
    }
}
