package callback;

/** Result of a Drive call made through DriveHelper: the value, or an error message. */
public interface ErrorCallback {
    void onResult(Object result);

    void onError(String message);
}
