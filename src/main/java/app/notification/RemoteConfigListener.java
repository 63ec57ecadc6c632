package app.notification;

import A2.r_2;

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
        A2.i_2[] tasks = new A2.i_2[2];
        z4.c_2 remoteConfig = (z4.c_2) config.insertAdapter;
        A2.i_2 firstTask = tasks[0] = remoteConfig.c.b();
        A2.i_2 secondTask = tasks[1] = remoteConfig.d.b();
        r_2 allTasks = k2_2.Y(tasks);
        w1.b_2 continuation = new w1.b_2(remoteConfig, firstTask, secondTask, 5);
        r_2 chained = allTasks.f(remoteConfig.b, continuation);
        // The final listener is registered through n() together with the activity.
        chained.n(activity, new WindowInsetsListener(3, this));
    }

    @Override
    public void a(z4.e_2 error) {
        // Errors are only logged; nothing is retried here.
        Log.e("NBUUtils", "onError: " + error.getLocalizedMessage());
    }
}
