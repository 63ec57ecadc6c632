/*
 * Two-way outcome of background work: onResult carries the value and onError a message.
 */
package app.ui.notification;

/** Result of a background call, delivered on the main thread by DispatchRunnable (20 result, 21 error message). */
public interface NotificationCallback {
    void onResult(Object result);

    void onError(String message);
}
