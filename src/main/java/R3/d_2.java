package R3;

import app.sync.callback.TokenListener;

import task.ConfigTask;

/** The access-token task (ConfigTask kind 17) under the name WellelixDao's put uses: B() starts it. */
public final class d_2 extends ConfigTask {
    public d_2(Object settings, String idToken, TokenListener listener, int kind) {
        super(settings, idToken, listener, kind);
    }

    public void B() {
        start();
    }
}
