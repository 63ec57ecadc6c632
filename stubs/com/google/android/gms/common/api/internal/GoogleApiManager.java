// Stand-in for Play services GoogleApiManager: H handles its messages on the main thread
// (8: register a listener, from an app.support.E_2); C numbers the requests.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;
import tasks.TaskCompletionSource;
import com.google.android.gms.common.api.GoogleApi;

public final class GoogleApiManager implements Handler.Callback {
    /**
     * Runs on the main looper, unlike Play services' manager, which handles its messages on its
     * own background handler thread.
     */
    public final Handler H = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger C = new AtomicInteger(1);

    /** The real manager tracks feature use of a listener call here; nothing needs tracking in this stand-in. */
    public final void f(TaskCompletionSource source, int methodKey, GoogleApi client) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 8) return false;
        app.support.E_2 call = (app.support.E_2) msg.obj;
        call.a.a(call.c);
        return true;
    }
}
