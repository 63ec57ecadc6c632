/*
 * Reacts to remote config updates by starting a task chain, and only logs errors. onUpdate takes
 * the fetched and activated config cache tasks, combines them through k2_2.Y and continues with an
 * ActivateFetchedContinuation on the config's executor. It then attaches a WindowInsetsListener of
 * kind 3 that holds this listener.
 */
package app.notification;

import tasks.Task;

import android.app.Activity;
import android.util.Log;

import it.wellelix.core.db.label.LabelDaoImpl;

import listeners.WindowInsetsListener;

import w2.k2_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ActivateFetchedContinuation;

public final class RemoteConfigListener implements ConfigUpdateListener  {

    public final LabelDaoImpl config;
    public final Activity activity;

    public RemoteConfigListener(LabelDaoImpl config, Activity activity) {
        this.config = config;
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        Log.e("NBUUtils", "Remote config: there a new updated value");
        // Both tasks go to k2_2.Y and also to the continuation, which is chained on
        // remoteConfig.executor.
        Task[] tasks = new Task[2];
        // insertAdapter must hold a FirebaseRemoteConfig, or this cast throws ClassCastException.
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) config.insertAdapter;
        Task firstTask = tasks[0] = remoteConfig.fetchedConfigsCache.get();
        Task secondTask = tasks[1] = remoteConfig.activatedConfigsCache.get();
        Task allTasks = k2_2.Y(tasks);
        // The continuation receives the same two task objects placed in the array, so it sees
        // exactly what was combined.
        ActivateFetchedContinuation continuation = new ActivateFetchedContinuation(remoteConfig, firstTask, secondTask);
        Task chained = allTasks.continueWith(remoteConfig.executor, continuation);
        // The final listener is registered through addOnCompleteListener together with the activity.
        chained.addOnCompleteListener(activity, new WindowInsetsListener(3, this));
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        Log.e("NBUUtils", "onError: " + error.getLocalizedMessage());
    }
}
