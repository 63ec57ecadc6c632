// Stand-in for androidx.core.app.NotificationManagerCompat.SideChannelManager: hands queued tasks to the
// installed side-channel services (action android.support.BIND_NOTIFICATION_SIDE_CHANNEL); with none, tasks are dropped.
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NotificationSideChannelClient {
    public final Context context;
    public final List<SideChannelNotificationTask> delivered = new ArrayList<>();
    public final Handler handler;

    public NotificationSideChannelClient(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            boolean hasListener = !context.getPackageManager()
                    .queryIntentServices(new Intent("android.support.BIND_NOTIFICATION_SIDE_CHANNEL"), 0).isEmpty();
            // Only lists the task in delivered; the library binds each listener service and sends
            // it the task.
            if (hasListener && msg.obj instanceof SideChannelNotificationTask) delivered.add((SideChannelNotificationTask) msg.obj);
            return true;
        });
    }
}
