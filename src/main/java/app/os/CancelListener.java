/*
 * A single callback, with no arguments, run when cancellation occurs.
 */
package app.os;

/** Told when a cancellation signal fires. */
public interface CancelListener {
    void onCancel();
}
