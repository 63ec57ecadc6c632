/*
 * Immutable holder for an activity, its listener and a kind. SaveResultHandler casts listener to
 * SaveListener, so it must implement that interface.
 */
package app.media;

/** The QR save request of a create screen (kind 23): the activity and its save listener (SaveListener). */
public final class QrSaveRequest {
    public final Object activity;
    public final Object listener;
    public final int kind;

    public QrSaveRequest(Object activity, Object listener, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }
}
