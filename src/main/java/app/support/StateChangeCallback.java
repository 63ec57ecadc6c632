/*
 * Forwards each state change to the host's Handler as message 1 carrying the boxed boolean, so
 * handling runs on that handler's thread.
 */
package app.support;

import android.os.Handler;

public final class StateChangeCallback implements StateListener {

    public final StateHost host;

    public StateChangeCallback(StateHost host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(boolean state) {
        Handler handler = host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }
}
