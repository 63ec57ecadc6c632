/*
 * An immutable value for one app row, with final public fields set once and read directly by the
 * list code.
 */
package notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** One launchable app row of ActionListAdapter; a null intent means the row is still loading. */
public class NotificationItem {
    public final String title;
    public final Drawable icon;
    public final Intent intent;
    public final String packageName;
    public final String className;

    /**
     * No argument is checked, so any field, title included, may be null.
     */
    public NotificationItem(String title, Drawable icon, Intent intent, String packageName, String className) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
        this.packageName = packageName;
        this.className = className;
    }
}
