package it.wellelix.core.alarm;

import compat.AppThemeHolder;
import compat.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import alarm.AlarmScheduler;

/**
 * Hands a fired alarm's item id to AlarmIntentService, which handles it on its own worker thread.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The id is -1 when the alarm carried no item; it is forwarded unchanged.
        int intExtra = intent.getIntExtra("extra_item", -1);
        Log.e("AlarmReceiver", "onReceiveAlarm: id = " + intExtra + "; " + AlarmScheduler.formatTime(System.currentTimeMillis(), context));
        Intent intent2 = new Intent(context, AlarmIntentService.class);
        intent2.setAction("action_alarm_notify");
        intent2.putExtra("extra_alarm_notify_id", intExtra);
        if (Build.VERSION.SDK_INT < 33) {
            // touches the holder class before starting the service
            Object lock = AppThemeHolder.lock;
            ServiceStarter.startForegroundService(context, intent2);
        } else {
            context.startService(intent2);
        }
    }
}
