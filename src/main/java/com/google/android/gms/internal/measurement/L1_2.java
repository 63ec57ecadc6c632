/*
 * Serves as a Drive result callback for kinds 22 and 23 and as an image-load callback for kind 21,
 * with owner and data cast to whatever the kind expects. A mismatched pair fails with
 * ClassCastException. For the Drive kinds, data is the worker's CompletionCallback, and each call
 * completes it once. A null result gives FailureResult, a handled result gives
 * WorkResult.success(), and an error gives RetryResult. Kind 23 saves the returned item through
 * the worker's itemRepo before completing.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.View;
import background.WorkResult;

import app.alarm.ui.ThumbnailHolder;
import app.player.tasks.ImageRequest;
import background.FailureResult;
import callback.CompletionCallback;
import callback.ErrorCallback;
import it.wellelix.core.worker.UploadDriveWorker;
import model.Ruppu;
import app.work.result.RetryResult;

/**
 * The app's callbacks under a generated name, picked by kind: 21 a thumbnail load of a
 * ThumbnailHolder row, 22 the Drive backup upload of BackupWorker, 23 the Drive file upload of
 * UploadDriveWorker (saves the returned Drive file id on the item). Kind 6 is a plain holder.
 */
public final class L1_2 implements ErrorCallback, ImageRequest.Callback {
    public final int kind;
    public final Object owner;
    /**
     * For kinds 22 and 23 this is the CompletionCallback; for kind 21 it is the Ruppu row whose
     * thumbnail loads.
     */
    public final Object data;

    /**
     * Leaves owner and data null, so every callback method here would fail on such an instance.
     */
    public L1_2(int kind) {
        this(null, null, kind);
    }

    public L1_2(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /** Drive result: 22 the uploaded backup file, 23 the item with its new Drive file id (null when the upload failed). */
    @Override
    public void onResult(Object result) {
        CompletionCallback completer = (CompletionCallback) data;
        // A null result reports FailureResult rather than the RetryResult that onError gives.
        if (result == null) {
            Log.e(kind == 22 ? "BackupDriveWorker" : "UploadDriveWorker", "drive upload returned nothing");
            completer.complete(new FailureResult());
            return;
        }
        // Any non-null result of a kind other than 23 is only logged before success is reported.
        if (kind == 23) {
            Ruppu item = (Ruppu) result;
            ((UploadDriveWorker) owner).itemRepo.insert(item);
            Log.e("UploadDriveWorker", "uploaded, drive file id = " + item.getDriveFileId());
        } else {
            Log.e("BackupDriveWorker", "backup uploaded: " + result);
        }
        completer.complete(WorkResult.success());
    }

    /** A Drive call that could not reach Drive: the work is tried again later. */
    @Override
    public void onError(String message) {
        // The log tag is chosen by kind in the same way as in onResult.
        Log.e(kind == 22 ? "BackupDriveWorker" : "UploadDriveWorker", "drive error: " + message);
        ((CompletionCallback) data).complete(new RetryResult());
    }

    /** Thumbnail shown: the placeholder icon over it goes away. */
    @Override
    public void onSuccess() {
        ((ThumbnailHolder) owner).iconView2.setVisibility(View.GONE);
    }

    /**
     * The placeholder icon is shown again so the row still has an image.
     */
    @Override
    public void onError(Exception e) {
        ((ThumbnailHolder) owner).iconView2.setVisibility(View.VISIBLE);
        // The row's content is logged so the failed thumbnail can be identified.
        Log.e("Adapter", "thumbnail not loaded: " + ((Ruppu) data).getContent(), e);
    }
}
