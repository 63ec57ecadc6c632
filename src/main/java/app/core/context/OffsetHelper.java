/*
 * Keeps a view's applied vertical offset and its layout top, and moves the view by translation
 * instead of by a new layout pass.
 */
package app.core.context;

import android.view.View;

/** Moves a collapsing toolbar child by an offset from the top it was laid out at. */
public final class OffsetHelper {
    public final View view;
    /**
     * Only held here; setOffset never reads or updates it.
     */
    public int layoutTop;
    public int offset;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        view.setTranslationY(offset);
    }
}
