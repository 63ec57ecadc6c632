/*
 * Background worker whose work is delegated to TaskDispatcher. It also offers backupToDrive, which
 * serialises local entries, encrypts them and uploads them to Drive, reporting through a
 * CompletionCallback. The repository, settings and notification helper are built once per worker
 * in the constructor.
 */
package it.wellelix.core.worker;

import app.debug.DebugLog;

import app.crypto.CryptoHelper;

import background.BaseWorker;
import background.FailureResult;

import app.clipboard.TaskDispatcher;
import app.core.context.ActionHandler;
import app.notification.NotificationHelper;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.measurement.L1_2;
import com.google.gson.Gson;

import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.drive.BackupWellelix;
import it.wellelix.core.drive.DriveHelper;

import futures.FutureFactory;

import concurrent.ListenableFuture;

import callback.CompletionCallback;

import java.util.ArrayList;

public class BackupWorker extends BaseWorker {
    public final Context context;
    public final ActionHandler settings;
    public final WellelixRepository itemRepo;
    public final NotificationHelper helper;

    public BackupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        settings = new ActionHandler(context);
        itemRepo = new WellelixRepository((Application) context.getApplicationContext());
        helper = new NotificationHelper(context);
    }

    /**
     * Steps run in order: wrap locals in BackupWellelix, convert to JSON with Gson, encrypt, then
     * upload. Any exception from encryption or from starting the upload completes the callback
     * with a FailureResult. On the success path the callback is handed to the upload's listener,
     * and this method does not complete it.
     */
    public final void backupToDrive(GoogleSignInAccount account, ArrayList locals, CompletionCallback callback) {
        Log.e("BackupDriveWorker", "backupToDrive: ");
        DriveHelper driveHelper = new DriveHelper(context, account);
        BackupWellelix backup = new BackupWellelix(locals);
        Gson gson = new Gson();
        String json = gson.toJson(backup);
        DebugLog.log("backupToDrive: json = ", json, "BackupDriveWorker");
        try {
            json = CryptoHelper.encrypt(json);
            Log.e("BackupDriveWorker", "backupToDrive: try encrypt " );
            Log.e("BackupDriveWorker", "backupToDrive: " + json);
            driveHelper.uploadBackupFileToDrive(json, new L1_2(this, callback, 22));
        } catch (Exception e) {
            Log.e("BackupDriveWorker", "backupToDrive: err catch = " + e.getLocalizedMessage());
            e.getLocalizedMessage();
            callback.complete(new FailureResult());
        }
    }


    @Override
    public final ListenableFuture startWork() {
        // startWork only builds the future; the work itself runs inside the TaskDispatcher that
        // receives this worker.
        return FutureFactory.create(new TaskDispatcher(20, this));
    }
}
