/*
 * Holds one text view and applies a loaded typeface to it. The return value says whether anything
 * changed, so the caller can decide whether to call refresh.
 */
package app.wellelix.dispatch;

import android.graphics.Typeface;
import android.widget.TextView;

/** The text view a loaded font is for: applyTypeface sets it when it changes, refresh redraws the view. */
public final class WellelixDao {
    public final TextView view;

    public WellelixDao(TextView view) {
        this.view = view;
    }

    public boolean applyTypeface(Typeface typeface) {
        // A null or equal typeface is a no-op that returns false.
        if (typeface == null || typeface.equals(view.getTypeface())) return false;
        view.setTypeface(typeface);
        return true;
    }

    public void refresh(boolean relayout) {
        // requestLayout runs only on request, since a new font can change text size; invalidate
        // always runs to redraw.
        if (relayout) view.requestLayout();
        view.invalidate();
    }
}
