/*
 * Executor that runs each Runnable by posting it to a Handler, either on a given Looper or on the
 * main looper; execute posts the same way in both modes, so mode only records which constructor
 * built it.
 */
package app.exec;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.kx;

import java.util.concurrent.Executor;

import handlers.CallbackHandler;

public final class HandlerExecutor implements Executor {
    @NonNull
    public final Handler handler;
    public final int mode;

    public HandlerExecutor(@NonNull Looper looper) {
        mode = 0;
        handler = new kx(looper, 1);
    }

    public HandlerExecutor() {
        mode = 1;
        handler = new CallbackHandler(Looper.getMainLooper(), 3);
    }

    @Override public final void execute(@NonNull Runnable cmd) {
        switch (mode){
            case 0:
                handler.post(cmd);
                break;
            case 1:
            default:
                handler.post(cmd);
        }
    }
}
