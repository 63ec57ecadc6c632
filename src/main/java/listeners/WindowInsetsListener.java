/*
 * Logs at error level whether the finished task succeeded, with the same line for every kind; no
 * result or exception is read.
 */
package listeners;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import tasks.Task;

/** Completion of a remote-config task chain; kind 3 is RemoteConfigListener's fetch-and-activate after an update. */
public final class WindowInsetsListener implements OnCompleteListener {
    public final int kind;
    public final Object owner;

    public WindowInsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        Log.e("NBUUtils", "Remote config update activated: " + task.isSuccessful());
    }
}
