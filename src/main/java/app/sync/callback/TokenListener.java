package app.sync.callback;

/**
 * Gets a fresh access token, or a message when obtaining one failed.
 */
public interface TokenListener {
    void onToken(String accessToken);
    void onError(String errorMessage);
}
