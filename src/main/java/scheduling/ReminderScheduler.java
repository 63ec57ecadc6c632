/*
 * Keeps an item's notification and alarm in step. schedule posts the notification built by
 * notificationData and then re-arms the alarm. setAlarm and cancelAlarm both go through
 * alarmIntent, so the same item id always yields a PendingIntent the system treats as the same
 * one. setAlarm becomes cancelAlarm when the time is not ahead.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper;
import it.wellelix.core.alarm.AlarmReceiver;
import imaging.ImageDecoder;
import model.Ruppu;

/**
 * An item's reminder and pinned notification: the reminder is an AlarmManager alarm at the item's alarm time that
 * reaches AlarmReceiver with the item id ("extra_item"), request code = item id, as the screens cancel it.
 */
public final class ReminderScheduler {
    private ReminderScheduler() {}

    /** Posts the item's notification (high priority when a reminder brought it) and re-arms a reminder still ahead. */
    public static void schedule(Context context, Ruppu item, boolean highPriority) {
        new NotificationHelper(context).postNotification(notificationData(item), highPriority);
        // A time equal to now is not re-armed; only a strictly later one is.
        if (item.getAlarmTime() > System.currentTimeMillis()) setAlarm(context, item);
    }

    /** The notification data of an item, built per type as the notification actions rebuild it. */
    public static ImageDecoder notificationData(Ruppu item) {
        ImageDecoder data;
        int id = item.getNotificationId();
        // Type 3 reads the title and list, type 11 only the apps, and every other type the image,
        // title, text and link.
        if (item.getNotificationType() == 3) {
            data = new ImageDecoder(id, item.getNotificationTitle(), item.getNotificationList());
        } else if (item.getNotificationType() == 11) {
            data = new ImageDecoder(id, item.getNotificationApps());
        } else {
            data = new ImageDecoder(ImageDecoder.decodeBitmap(item.getNotificationImage()), item.getNotificationTitle(),
                    item.getNotificationText(), id);
            data.link = item.getNotificationLink();
        }
        // Set after construction so that every branch carries the item's type.
        data.type = item.getNotificationType();
        return data;
    }

    public static PendingIntent alarmIntent(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("extra_item", id);
        // The item id is the request code, so each item owns one alarm slot; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent instead of creating a second one.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Arms the item's reminder at its alarm time; an item without one (0) or with one past has its reminder cleared. */
    public static void setAlarm(Context context, Ruppu item) {
        long time = item.getAlarmTime();
        if (time <= System.currentTimeMillis()) {
            cancelAlarm(context, item);
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = alarmIntent(context, item.getNotificationId());
        // Without exact-alarm permission the inexact call is used, so the reminder can arrive
        // after its time. Both calls still fire in idle mode, and RTC_WAKEUP wakes the device.
        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent);
        }
    }

    public static void cancelAlarm(Context context, Ruppu item) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(context, item.getNotificationId()));
    }
}
