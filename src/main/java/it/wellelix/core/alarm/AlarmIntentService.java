package it.wellelix.core.alarm;

import compat.AppThemeHolder;
import compat.ServiceStarter;

import model.Ruppu;

import app.notification.NotificationHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.services.BootIntentService;

/**
 * Marks a fired item as notified, then asks BootIntentService to recheck the remaining alarms.
 */
public class AlarmIntentService extends IntentService {
    private static final String TAG = "AlarmIntentService";

    public AlarmIntentService() {
        super(TAG);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationHelper notificationHelper = new NotificationHelper(AlarmIntentService.this);
        if (Build.VERSION.SDK_INT < 33) {
            // Below API 33 this service runs in the foreground, using Integer.MAX_VALUE as the
            // notification id.
            startForeground(Integer.MAX_VALUE, notificationHelper.buildProgressNotification());
        } else {
            Log.e("AlarmIntentService", "onCreate: DO NOTHING");
        }
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null && "action_alarm_notify".equals(intent.getAction())) {
            WellelixRepository wellelixRepository = new WellelixRepository(getApplication());
            // The id is -1 when the extra is missing. A null lookup is only logged, and nothing
            // else happens.
            int intExtra = intent.getIntExtra("extra_alarm_notify_id", -1);
            Ruppu byId = wellelixRepository.getById(intExtra);
            if (byId == null) {
                Log.e(TAG, "onHandleIntent: no item found for id = " + intExtra);
                return;
            }
            // The notified flag is stored before alarms are rechecked, so the recheck sees it.
            byId.setActive(true);
            wellelixRepository.insert(byId);
            Intent intent2 = new Intent(this, BootIntentService.class);
            intent2.setAction("change_check_alarms");
            if (Build.VERSION.SDK_INT < 33) {
                // touches the holder class before starting the service
                Object lock = AppThemeHolder.lock;
                ServiceStarter.startForegroundService(this, intent2);
            } else {
                startService(intent2);
            }
        }
    }
}
