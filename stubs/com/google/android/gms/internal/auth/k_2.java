// Stand-in for a Play services internal class (generated name com.google.android.gms.internal.auth.k_2)
// that serves several roles picked by its kind: 21 runs a job off the main thread and hands its
// result to a callback.ErrorCallback on the main thread; 8 is a location register call holding its
// unregister call and request; 20 is an image-load callback for a thumbnail holder.
package com.google.android.gms.internal.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player.tasks.ImageRequest;
import callback.ErrorCallback;
import tasks.TaskCompletionSource;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.common.api.Api;

public final class k_2 implements ImageRequest.Callback, app.support.n_2 {
    public static final ExecutorService JOBS = Executors.newCachedThreadPool();

    public final int kind;
    public final Object v;
    public final Object w;

    public k_2(int kind) {
        this(null, null, kind);
    }

    public k_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.v = first;
        this.w = second;
    }

    public k_2(Object owner, int kind, Object item) {
        this(owner, item, kind);
    }

    /** Runs the job on a worker thread; its value or failure reaches the callback on the main thread. */
    public final void j(Callable job, ErrorCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        JOBS.execute(() -> {
            try {
                Object value = job.call();
                if (callback != null) main.post(() -> callback.onResult(value));
            } catch (Exception e) {
                Log.e("k_2", "job failed", e);
                if (callback != null) main.post(() -> callback.onError(e.getMessage()));
            }
        });
    }

    /** Kind 8: registers the request (w) for the listener holder of the unregister call (v) with the location client. */
    @Override
    public final void e(Api.Client client, Object taskSource) {
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        try {
            ((FusedLocationProviderClient) client).register((com.google.android.gms.location.LocationRequest) w, (app.support.k_2) ((s2.d_2) v).w);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        Log.e("k_2", "thumbnail not loaded", e);
    }
}
