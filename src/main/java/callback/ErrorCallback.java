/*
 * Narrows NotificationCallback to Drive results: onResult carries the value and onError the
 * message text.
 */
package callback;

/** Result of a Drive call made through DriveHelper: the value, or an error message. */
public interface ErrorCallback extends app.ui.notification.NotificationCallback {
    @Override
    void onResult(Object result);

    @Override
    void onError(String message);
}
