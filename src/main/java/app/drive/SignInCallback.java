/*
 * Handles the end of a sign-in task for a worker. A failed task or a missing account is logged and
 * completes the work with a FailureResult. Otherwise the worker is cast to BackupWorker and starts
 * a Drive backup of all repository items, with the same completer passed along.
 */
package app.drive;

import android.util.Log;

import background.FailureResult;
import callback.CompletionCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import it.wellelix.core.worker.BackupWorker;
import tasks.Completion;
import tasks.RpcResponse;

/**
 * The silent sign-in a Drive worker starts when no account is signed in; kind 1: BackupWorker,
 * which backs up with the account it gets, or fails when sign-in fails.
 */
public class SignInCallback implements Completion {
    public final Object worker;
    public final int kind;
    public final CompletionCallback completer;

    public SignInCallback(Object worker, int kind, CompletionCallback completer) {
        this.worker = worker;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void onComplete(RpcResponse task) {
        // A successful task with a null result also counts as failure, so the backup never
        // receives a null account.
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.e("BackupDriveWorker", "sign in failed: " + task.getException());
            completer.complete(new FailureResult());
            return;
        }
        // The kind is not checked here; the worker must be a BackupWorker, or this cast throws
        // ClassCastException.
        BackupWorker backup = (BackupWorker) worker;
        // The completer is handed on, so on success the backup, not this callback, finishes the
        // work.
        backup.backupToDrive((GoogleSignInAccount) task.getResult(), backup.itemRepo.getAll(), completer);
    }
}
