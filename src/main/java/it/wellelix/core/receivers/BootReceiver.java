/*
 * Reacts to broadcasts delivered to this receiver. Only for the boot-completed action does it
 * enqueue a one-time SyncWorker job tagged "BootCheck". The job is enqueued as unique work under
 * that same name through the WorkManager instance for this context. Any other action is only
 * logged.
 */
package it.wellelix.core.receivers;

import androidx.work.Constraints;
import work.OneTimeRequestBuilder;
import work.WorkBuilder;
import work.WorkRequest;

import workmanager.WorkManagerInstance;

import app.notification.NotificationHelper;

import collections.CollectionHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.wellelix.core.worker.SyncWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        intent.getAction();
        Log.i("BootReceiverWellelix", "onReceive (" + intent.getAction() + ")");

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.i("BootReceiverWellelix", "onReceive launch");

            // Built from an empty LinkedHashSet, so no content URIs are supplied as triggers for
            // the job.
            Set contentUriTriggers = CollectionHelper.toSet(new LinkedHashSet());
            Constraints constraints = new Constraints(2, false, false, false, false, -1, -1, contentUriTriggers);
            WorkBuilder oneTimeRequestBuilder = new OneTimeRequestBuilder(SyncWorker.class);
            // The constraints are written straight into the builder's work spec, so they must be
            // in place before build() below.
            oneTimeRequestBuilder.workSpec.constraints = constraints;
            OneTimeRequestBuilder taggedBuilder = (OneTimeRequestBuilder) oneTimeRequestBuilder.addTag("BootCheck");
            taggedBuilder.setInitialDelay(TimeUnit.MILLISECONDS);
            WorkRequest workRequest = (WorkRequest) taggedBuilder.build();

            WorkManagerInstance workManager = WorkManagerInstance.getInstance(context);
            // Enqueued as unique work named "BootCheck", so a later boot meets any job already
            // under that name, and the second argument decides what happens to it.
            workManager.enqueueUniqueWork("BootCheck", 1, Collections.singletonList(workRequest));

        }else {
            Log.i("BootReceiverWellelix", "onReceive other");
        }
    }
}
