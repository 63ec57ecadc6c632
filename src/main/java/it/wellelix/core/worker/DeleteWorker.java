/*
 * Background worker whose startWork wraps a TaskDispatcher, built with a constant code and this
 * worker, in a future from FutureFactory; the constructor only stores the context and an
 * ActionHandler for it.
 */
package it.wellelix.core.worker;

import app.core.context.ActionHandler;

import background.BaseWorker;

import concurrent.ListenableFuture;

import app.clipboard.TaskDispatcher;

import futures.FutureFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

public class DeleteWorker extends BaseWorker {

    public final Context context;
    public final ActionHandler settings;

    public DeleteWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        settings = new ActionHandler(context);
    }

    @Override
    public final ListenableFuture startWork() {
        return FutureFactory.create(new TaskDispatcher(21, this));
    }
}
