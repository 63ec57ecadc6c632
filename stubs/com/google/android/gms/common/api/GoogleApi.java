// Stand-in for Play services GoogleApi: j is the manager that runs its calls on the main thread; e runs one api
// call and returns the task it completes. It is its own connected client (Api.Client). Settings holds an exception
// mapper and a looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import app.support.n_2;
import tasks.Task;
import tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.GoogleApiManager;

public class GoogleApi implements Api.Client {
    /** An exception mapper and a looper (DEFAULT_SETTINGS: neither). */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings(null, null);

        public final Object mapper;
        public final Looper looper;

        public Settings(Object mapper, Looper looper) {
            this.mapper = mapper;
            this.looper = looper;
        }
    }

    public final Context context;
    public final Api api;
    public final GoogleApiManager j = new GoogleApiManager();

    /**
     * The activity, options and settings are ignored here, whereas the SDK's GoogleApi uses them
     * to build its client, map errors and pick a looper.
     */
    public GoogleApi(Context context, Object activity, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
    }

    public final Task e(int kind, n_2 call) {
        TaskCompletionSource source = new TaskCompletionSource();
        j.H.post(() -> {
            try {
                call.e(this, source);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.a;
    }
}
