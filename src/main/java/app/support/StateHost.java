/*
 * Keeps one Handler, set once in the constructor and never replaced.
 */
package app.support;

import android.os.Handler;

/** Owner of the handler that state changes are posted to. */
public class StateHost {
    public final Handler handler;

    public StateHost(Handler handler) {
        this.handler = handler;
    }
}
