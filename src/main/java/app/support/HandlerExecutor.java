/*
 * Adapts an AppHandler to the Executor interface, so each submitted task is posted to that
 * handler's message queue.
 */
package app.support;

import android.os.Handler;

import app.os.AppHandler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(AppHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
