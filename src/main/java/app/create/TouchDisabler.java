/*
 * A touch listener that consumes every event by returning true, so the view's own touch handling
 * and click listeners never run. The kind code is unused.
 */
package app.create;

import android.view.MotionEvent;
import android.view.View;

/** Takes every touch on its view (a scrim or a map shown read-only), so nothing beneath reacts. */
public final class TouchDisabler implements View.OnTouchListener {
    public final int kind;

    public TouchDisabler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
