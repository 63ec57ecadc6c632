/*
 * Logs the outcome of a finished RpcResponse: the token at debug level on success, or the
 * exception as a warning on failure.
 */
package listeners;

import android.util.Log;

import tasks.Completion;
import tasks.RpcResponse;

/** Kind 0: the app's messaging token task finished; the token (or the failure) is logged. */
public final class TaskListener implements Completion {
    public final int kind;
    public final Object owner;

    public TaskListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(RpcResponse task) {
        // isSuccessful gates the branch, so getResult is only called on a successful task.
        if (task.isSuccessful()) Log.d("WellelixApp", "messaging token: " + task.getResult());
        else Log.w("WellelixApp", "messaging token failed", task.getException());
    }
}
