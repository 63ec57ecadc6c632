/*
 * Handles the server's reply to a Ruppu post made through a PostRequest. On success, the returned
 * item is saved to the PostWorker's itemRepo, an UploadDriveWorker job is queued as unique work,
 * and the ConfigTask's completer is finished with a success result. Codes 500, 413, 403 and 400
 * are reported as messages through the task's showError. Any other non-success code clears the
 * stored access token and starts a new ConfigTask to retry. Transport failures also go to
 * showError as their localized message.
 */
package app.sync.callback;

import androidx.work.Constraints;
import background.WorkResult;
import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkManagerImpl;

import model.Ruppu;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.util.Log;

import task.ConfigTask;

import app.core.context.ActionHandler;

import upload.PostRequest;

import it.wellelix.core.worker.PostWorker;
import it.wellelix.core.worker.UploadDriveWorker;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PostCallback implements Callback {
    /**
     * Carries the task used for reporting, plus the handler, token and item that are reused to
     * build the retry.
     */
    public final PostRequest postRequest;

    public PostCallback(PostRequest postRequest) {
        this.postRequest = postRequest;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        ((ConfigTask) this.postRequest.task).showError(th.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // Logs the request body size in megabytes as contentLength times 1.0E-6, so 2,500,000
            // bytes prints as 2.5 MB. Reading the length can throw IOException, which is only
            // printed.
            Log.e("PostUtils", "onResponse: content-length " + ((float) call.request().body().contentLength()) * 1.0E-6f + " MB");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("PostUtils", "onResponse: code " + response.code());
        if (response.isSuccessful()) {
            Ruppu wellelix = (Ruppu) response.body();
            // A successful reply with no body is reported through showError instead of being saved
            // or uploaded.
            if (wellelix != null) {
                ConfigTask configTask = (ConfigTask) this.postRequest.task;
                ((PostWorker) configTask.listener).itemRepo.save(wellelix);
                // The context comes from the PostWorker that owns the task and is needed to obtain
                // the WorkManager instance.
                Context context = ((PostWorker) configTask.listener).context;
                // Queue the upload of the saved item to Drive
                Set set = CollectionsKt.toSet(new LinkedHashSet<>());
                Constraints constraints = new Constraints(2, false, false, false, false, -1L, -1L, set);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadDriveWorker.class);
                builder.setConstraints(constraints);
                OneTimeWorkRequest workRequest = builder.addTag("UploadWorker").setInitialDelay(0, TimeUnit.MILLISECONDS).build();
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                // Every successful post enqueues under the one unique name UploadToDriveWork, so
                // the policy argument decides what happens to an entry that is already queued.
                workManager.enqueueUniqueWork("UploadToDriveWork", 2, Collections.singletonList(workRequest));
                ((CallbackToFutureAdapter.Completer) configTask.target).set(WorkResult.success());
            } else {
                ((ConfigTask) this.postRequest.task).showError("Ruppu from server null");
            }
        } else if (response.code() == 500) {
            ((ConfigTask) this.postRequest.task).showError("cannot POST = Internal Server Error 500");
        } else if (response.code() == 413) {
            ((ConfigTask) this.postRequest.task).showError("cannot POST = Payload too large");
        } else if (response.code() == 403) {
            ((ConfigTask) this.postRequest.task).showError("UserLimitReached");
        } else if (response.code() == 400) {
            // A 400 reply shows the server's error body text; if reading that body throws, a
            // generic bad-request message is shown instead.
            try {
                ((ConfigTask) this.postRequest.task).showError("cannot POST = " + response.errorBody().string());
            } catch (IOException e2) {
                ((ConfigTask) this.postRequest.task).showError("cannot POST = Bad request");
            }
        } else {
            // Token rejected: clear it and retry the post with a fresh one
            PostRequest request = this.postRequest;
            ((ActionHandler) request.handler).saveAccessToken(null);
            // Every other non-success code, 401 or 404 for example, takes this branch.
            request.wellelix = (Ruppu) request.wellelix;
            // Builds the retry from the same PostRequest, handler and token fields after the
            // stored access token was cleared above.
            new ConfigTask((ActionHandler) request.handler, (String) request.token, request, 17).start();
        }
    }
}
