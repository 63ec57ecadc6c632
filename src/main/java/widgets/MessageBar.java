/*
 * A Snackbar subclass whose make calls the constructor directly and whose show forwards to the
 * inherited h method.
 */
package widgets;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

/** A short message bar (a snackbar) shown over a view. */
public final class MessageBar extends Snackbar {
    public MessageBar(View anchor, CharSequence text, int duration) {
        super(anchor, text, duration);
    }

    public static MessageBar make(View anchor, CharSequence text, int duration) {
        return new MessageBar(anchor, text, duration);
    }

    public final void show() {
        h();
    }
}
