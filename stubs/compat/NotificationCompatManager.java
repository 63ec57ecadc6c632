// Stand-in for androidx.core.app.NotificationManagerCompat: posts and cancels through the real NotificationManager.
package compat;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationCompatManager {
    public static final Object sideChannelLock = new Object();
    public static NotificationSideChannelClient sideChannelClient;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationCompatManager(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancel(int id) {
        notificationManager.cancel(null, id);
    }
}
