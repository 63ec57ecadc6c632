/*
 * Background worker set up like SyncSingleWorker, with settings, a notification helper and item
 * and label repositories, but passing a different constant code to TaskDispatcher. startWork
 * returns that dispatcher wrapped in a FutureFactory future.
 */
package it.wellelix.core.worker;

import app.core.context.ActionHandler;

import background.BaseWorker;

import concurrent.ListenableFuture;

import app.clipboard.TaskDispatcher;

import futures.FutureFactory;

import app.notification.NotificationHelper;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.work.WorkerParameters;

import com.google.android.gms.internal.ads.Xe;

import it.wellelix.core.db.item.WellelixRepository;
import it.wellelix.core.db.label.LabelRepository;

public class SyncWorker extends BaseWorker {
    public final Context context;
    public final ActionHandler settings;
    public final WellelixRepository itemRepo;
    public final LabelRepository labelRepo;
    public final NotificationHelper helper;


    /**
     * Construction order: the Xe object is built from the context first, then the helpers and
     * repositories. Each repository casts the application context to Application.
     */
    public SyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        new Xe(context);
        settings = new ActionHandler(context);
        helper = new NotificationHelper(context);
        itemRepo = new WellelixRepository((Application) context.getApplicationContext());
        labelRepo = new LabelRepository((Application) context.getApplicationContext());
        Log.e("SyncWorker", "SyncWorker: create");
    }


    @Override
    public final ListenableFuture startWork() {
        return FutureFactory.create(new TaskDispatcher(25, this));
    }
}
