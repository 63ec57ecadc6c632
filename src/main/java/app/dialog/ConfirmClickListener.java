/*
 * A subclass of ConfirmListener with no code of its own; it passes the activity and the kind
 * through unchanged.
 */
package app.dialog;

import it.wellelix.ui.main.MainActivity;

/** The delete button of the home screen's delete prompt (kind 2): see ConfirmListener. */
public final class ConfirmClickListener extends ConfirmListener {
    public ConfirmClickListener(MainActivity activity, int kind) {
        super(activity, kind);
    }
}
