// Stand-in for androidx.core.app.NotificationManagerCompat.NotifyTask: one notification queued for side-channel listeners.
package compat;

import android.app.Notification;

/**
 * Has no tag, which NotifyTask carries.
 */
public class SideChannelNotificationTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelNotificationTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
