/*
 * PostRequest subclass whose callbacks first copy settings, callback and payload into the
 * inherited handler, task and wellelix fields, then run the inherited behaviour, so values set any
 * time before a callback are the ones used.
 */
package app.request;

import upload.PostRequest;

/** A PostRequest filled under the names PostWorker's start uses: settings, callback (the post task), payload (the item). */
public final class PendingRequest extends PostRequest {
    public Object settings;
    public Object callback;
    public Object payload;

    private void fill() {
        handler = settings;
        task = callback;
        wellelix = payload;
    }

    @Override
    public void onToken(String accessToken) {
        fill();
        super.onToken(accessToken);
    }

    @Override
    public void onError(String errorMessage) {
        fill();
        super.onError(errorMessage);
    }
}
