/*
 * Receives the alarm broadcast and logs the item id together with the current formatted time. It
 * forwards the id from "extra_item" to AlarmIntentService as "extra_alarm_notify_id" under
 * "action_alarm_notify". Below Android 13 the service is started as a foreground service; from
 * Android 13 on, startService is used.
 */
package it.wellelix.core.alarm;

import compat.AppThemeHolder;
import compat.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import alarm.AlarmScheduler;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // -1 when the extra is absent; that value is forwarded as is.
        int itemId = intent.getIntExtra("extra_item", -1);
        Log.e("AlarmReceiver", "onReceiveAlarm: id = " + itemId + "; " + AlarmScheduler.formatTime(System.currentTimeMillis(), context));
        Intent serviceIntent = new Intent(context, AlarmIntentService.class);
        serviceIntent.setAction("action_alarm_notify");
        serviceIntent.putExtra("extra_alarm_notify_id", itemId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // touches the holder class before starting the service
            Object lock = AppThemeHolder.lock;
            ServiceStarter.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
