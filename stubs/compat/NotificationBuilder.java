// Stand-in for androidx.core.app.NotificationCompat.Builder: collects the fields and builds a real android.app.Notification.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationActionCompat> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public Bitmap largeIcon;
    public Object style;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public int priority;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** Text longer than 5120 characters is cut, as the platform does. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void setFlag(int mask, boolean on) {
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setLargeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationActionCompat(icon == 0 ? null : androidx.core.graphics.drawable.IconCompat.createWithResource(null, "", icon),
                title, intent, new Bundle(), null, null, true, 0, true, false, false));
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Copies only when, icon, deleteIntent and flags from notification; its other fields are
        // dropped, where NotificationCompat.Builder carries them over.
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setColor(color)
                .setPriority(priority)
                .setProgress(progressMax, progress, progressIndeterminate);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        if (contentView != null) b.setCustomContentView(contentView);
        if (bigContentView != null) b.setCustomBigContentView(bigContentView);
        // Style objects other than these three are dropped, where NotificationCompat applies
        // InboxStyle, MessagingStyle and the rest.
        if (style instanceof BigTextStyle) {
            b.setStyle(new Notification.BigTextStyle().bigText(((BigTextStyle) style).bigText));
        } else if (style instanceof BigPictureStyle) {
            Bitmap picture = ((BigPictureStyle) style).bitmap();
            if (picture != null) b.setStyle(new Notification.BigPictureStyle().bigPicture(picture));
        } else if (style instanceof CustomViewStyle) {
            b.setStyle(new Notification.DecoratedCustomViewStyle());
        }
        for (NotificationActionCompat action : actions) b.addAction(action.toPlatform(context));
        Notification built = b.build();
        // Flags set through setFlag are ORed in after the build.
        built.flags |= notification.flags;
        return built;
    }
}
