package listeners;

import android.util.Log;

/** Completion of a remote-config task chain; kind 3 is RemoteConfigListener's fetch-and-activate after an update. */
public final class WindowInsetsListener implements A2.d_2 {
    public final int kind;
    public final Object owner;

    public WindowInsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void f(A2.i_2 task) {
        Log.e("NBUUtils", "Remote config update activated: " + task.k());
    }
}
