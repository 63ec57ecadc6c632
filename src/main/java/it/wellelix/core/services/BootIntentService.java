/*
 * Reschedules pinned items through ReminderScheduler in response to two actions. "change_check_db"
 * schedules each pinned item with false. "change_check_alarms" schedules each pinned item with a
 * flag that is true when the item has an alarm time, then clears every stored alarm time. Below
 * API 33, onCreate puts the service in the foreground with a progress notification.
 */
package it.wellelix.core.services;

import model.Ruppu;

import app.notification.NotificationHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import scheduling.ReminderScheduler;

import it.wellelix.core.db.item.WellelixRepository;

import java.util.ArrayList;

public class BootIntentService extends IntentService {
    public BootIntentService() {
        super("BootIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationHelper notificationHelper = new NotificationHelper(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Integer.MAX_VALUE is the foreground notification id; from API 33 on, the service is
            // not put in the foreground at all.
            startForeground(Integer.MAX_VALUE, notificationHelper.buildProgressNotification());
        }else {
            Log.e("BootIntentService", "onCreate: DO NOTHING" );
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent != null && "change_check_db".equals(intent.getAction())) {
            WellelixRepository database = new WellelixRepository(getApplication());
            ArrayList<Ruppu> list = database.getAll();
            for (Ruppu item : list){
                if (item.isPinned()){
                    ReminderScheduler.schedule(this, item, false);
                }
            }
        }

        if (intent != null && "change_check_alarms".equals(intent.getAction())) {
            WellelixRepository database = new WellelixRepository(getApplication());
            ArrayList<Ruppu> list = database.getAll();
            for (Ruppu item : list){
                if (item.isPinned()){
                    ReminderScheduler.schedule(this, item, item.getAlarmTime() != 0);
                }
                // Alarm times are cleared for every item, pinned or not, only after scheduling has
                // read them, so the flag above still sees the old value.
                if (item.getAlarmTime() != 0){
                    item.setAlarmTime(0);
                    database.insert(item);
                }
            }
        }
    }
}
