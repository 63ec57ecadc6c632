/*
 * Handles "action_alarm_notify" intents on the IntentService worker thread. It looks up the stored
 * item by the id in the intent, marks it active and writes it back through the repository. It then
 * starts BootIntentService with "change_check_alarms" so the alarms are checked again. Below
 * Android 13 it runs as a foreground service from onCreate and starts the recheck the same way;
 * from Android 13 on, both use plain starts.
 */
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

public class AlarmIntentService extends IntentService {
    private static final String TAG = "AlarmIntentService";

    public AlarmIntentService() {
        super(TAG);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationHelper notificationHelper = new NotificationHelper(AlarmIntentService.this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The foreground notification is posted in onCreate, before any intent is handled;
            // from Android 13 on, only a log line is written.
            startForeground(Integer.MAX_VALUE, notificationHelper.buildProgressNotification());
        } else {
            Log.e("AlarmIntentService", "onCreate: DO NOTHING");
        }
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null && "action_alarm_notify".equals(intent.getAction())) {
            WellelixRepository wellelixRepository = new WellelixRepository(getApplication());
            // A missing extra gives -1, which is passed to getById unchanged. A null result only
            // logs and returns, so no recheck is started.
            int itemId = intent.getIntExtra("extra_alarm_notify_id", -1);
            Ruppu item = wellelixRepository.getById(itemId);
            if (item == null) {
                Log.e(TAG, "onHandleIntent: no item found for id = " + itemId);
                return;
            }
            // The item is activated and handed to the repository before the recheck intent is
            // built, so the recheck is requested after the update.
            item.setActive(true);
            wellelixRepository.insert(item);
            Intent recheckIntent = new Intent(this, BootIntentService.class);
            recheckIntent.setAction("change_check_alarms");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // touches the holder class before starting the service
                Object lock = AppThemeHolder.lock;
                ServiceStarter.startForegroundService(this, recheckIntent);
            } else {
                startService(recheckIntent);
            }
        }
    }
}
