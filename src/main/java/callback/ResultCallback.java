/*
 * Turns the inherited onError into onFailure, so implementers handle every error in one method.
 */
package callback;

/** A background job's result, failure text and end; as an ErrorCallback its errors arrive as onFailure. */
public interface ResultCallback extends ErrorCallback {
    void onFailure(String error);

    void onComplete();

    @Override
    default void onError(String message) {
        onFailure(message);
    }
}
