package app.notification;

import tasks.Task;

import android.app.Activity;
import android.util.Log;

import it.wellelix.core.db.label.LabelDaoImpl;

import listeners.WindowInsetsListener;

import w2.k2_2;

public final class RemoteConfigListener implements z4.a_2  {

    public final LabelDaoImpl config;
    public final Activity activity;

    public RemoteConfigListener(LabelDaoImpl config, Activity activity) {
        this.config = config;
        this.activity = activity;
    }

    @Override
    public void b() {
        Log.e("NBUUtils", "Remote config: there a new updated value");
        // Both tasks go to k2_2.Y and also to the continuation, which is chained on
        // remoteConfig.b.
        Task[] tasks = new Task[2];
        z4.c_2 remoteConfig = (z4.c_2) config.insertAdapter;
        Task firstTask = tasks[0] = remoteConfig.c.b();
        Task secondTask = tasks[1] = remoteConfig.d.b();
        Task allTasks = k2_2.Y(tasks);
        w1.b_2 continuation = new w1.b_2(remoteConfig, firstTask, secondTask, 5);
        Task chained = allTasks.continueWith(remoteConfig.b, continuation);
        // The final listener is registered through n() together with the activity.
        chained.addOnCompleteListener(activity, new WindowInsetsListener(3, this));
    }

    @Override
    public void a(z4.e_2 error) {
        // Errors are only logged; nothing is retried here.
        Log.e("NBUUtils", "onError: " + error.getLocalizedMessage());
    }
}
