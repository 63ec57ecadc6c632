/*
 * Ends a single-item sync worker's run from the server's answer. On success it merges the listed
 * items into the repository, shows or removes each active item's notification and saves the sync
 * time. It then clears the sync state, broadcasts ACTION_SYNC_LOADED and passes
 * WorkResult.success() to completer.a. On error it only clears the state, broadcasts and passes a
 * FailureResult.
 */
package app.store;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.notification.NotificationHelper;
import app.sync.SyncMerge;
import app.sync.callback.ListCallback;

import it.wellelix.core.worker.SyncSingleWorker;

import java.util.List;

import model.Ruppu;

import background.FailureResult;
import background.WorkResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The SyncSingleWorker's list callback (kind 24): merges the server's items, refreshes notifications, ends the sync state. */
public final class SyncCallback implements ListCallback {
    public final int kind;
    public final SyncSingleWorker worker;
    public final CallbackToFutureAdapter.Completer completer;

    public SyncCallback(SyncSingleWorker worker, CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void onList(List<Ruppu> items) {
        Context context = worker.context;
        // The merge runs inside the log call, so removing this line would also drop the merge.
        Log.e("SyncSingleWorker", "onList: " + SyncMerge.merge(context, worker.itemRepo, items) + " items from server");
        for (Ruppu item : worker.itemRepo.getActive()) {
            if (item.isActive()) {
                NotificationHelper.showNotification(context, item, false);
            } else {
                NotificationHelper.removeNotification(context, item);
            }
        }
        worker.settings.saveLastSync(System.currentTimeMillis());
        // finish runs on both paths, so the sync flag is reset and the broadcast sent whether or
        // not the server answered.
        finish(context);
        completer.a(WorkResult.success());
    }

    @Override
    public void onError() {
        finish(worker.context);
        completer.a(new FailureResult());
    }

    private void finish(Context context) {
        worker.settings.saveSyncState(false);
        context.sendBroadcast(new Intent("it.wellelix.ACTION_SYNC_LOADED"));
    }
}
