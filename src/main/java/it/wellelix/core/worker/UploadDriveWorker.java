/*
 * Background worker that stores its context, an ActionHandler and an item repository, then
 * delegates its work to a TaskDispatcher built with a constant code and this worker, returned as a
 * FutureFactory future.
 */
package it.wellelix.core.worker;

import app.core.context.ActionHandler;

import background.BaseWorker;

import concurrent.ListenableFuture;

import app.clipboard.TaskDispatcher;

import futures.FutureFactory;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkerParameters;

import it.wellelix.core.db.item.WellelixRepository;

public class UploadDriveWorker extends BaseWorker {

    public final Context context;
    public final ActionHandler settings;
    public final WellelixRepository itemRepo;

    public UploadDriveWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        settings = new ActionHandler(context);
        itemRepo = new WellelixRepository((Application) context.getApplicationContext());
    }

    /**
     * Nothing runs here beyond building the future; the dispatcher does the work.
     */
    @Override
    public final ListenableFuture startWork() {
        return FutureFactory.create(new TaskDispatcher(26, this));
    }
}
