/*
 * A subclass of CancelListener that adds nothing; it only passes its kind code up.
 */
package app.dialog;

/** The cancel button of the home screen's delete prompt (kind 2): closes the dialog. */
public final class CancelClickListener extends CancelListener {
    public CancelClickListener(int kind) {
        super(kind);
    }
}
