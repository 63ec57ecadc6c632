/*
 * Token listener for one delete on the server. Given a token, it enqueues a delete of wellelixId
 * through the authenticated API, answered by a ResponseCallback holding this request. On an error
 * it treats the presenter's listener as a Completer and sets a FailureResult on it.
 */
package app.store;

import app.sync.ServerApi;
import app.sync.callback.ResponseCallback;
import app.sync.callback.TokenListener;

import background.FailureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Deletes one item on the server once an access token is had; presenter holds the worker's completer. */
public class DeleteRequest implements TokenListener {
    public Object handler;
    public Object token;
    public Object presenter;
    public Object wellelixId;

    @Override
    public void onToken(String accessToken) {
        ServerApi.api(accessToken).delete((String) wellelixId).enqueue(new ResponseCallback(this, 0));
    }

    @Override
    public void onError(String errorMessage) {
        ((CallbackToFutureAdapter.Completer) ((Presenter) presenter).listener).set(new FailureResult());
    }
}
