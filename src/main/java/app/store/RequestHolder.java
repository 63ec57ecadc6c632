/*
 * DeleteRequest whose callbacks first copy settings, callback and payload into handler, presenter
 * and wellelixId, so whatever those fields hold at callback time drives the delete; the
 * no-argument constructor uses kind 0.
 */
package app.store;

/** A DeleteRequest filled under the names DeleteWorker's start uses (settings, callback, payload); kind for other holders. */
public final class RequestHolder extends DeleteRequest {
    public final int kind;
    public Object settings;
    public Object callback;
    public Object payload;

    public RequestHolder() {
        this(0);
    }

    public RequestHolder(int kind) {
        this.kind = kind;
    }

    private void fill() {
        handler = settings;
        presenter = callback;
        wellelixId = payload;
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
