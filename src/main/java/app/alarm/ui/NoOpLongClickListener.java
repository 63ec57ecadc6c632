package app.alarm.ui;

import android.view.View;

/**
 * NoOpLongClickListener
 * ---------------------------------------------------
 * Disables long-click gestures during selection mode.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unhandled, so it never toggles selection.
        return false;
    }
}
