/*
 * Starts MainActivity's postponed enter transition once its list has finished a layout pass.
 */
package app.layout;

import android.app.Activity;
import android.view.ViewTreeObserver;

import it.wellelix.ui.main.MainActivity;

/**
 * Kind 5: once the home list has laid out its new rows, the listener removes itself and lets a
 * postponed shared-element transition (coming back from an editor) start.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Activity activity;

    public LayoutListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ((MainActivity) activity).recyclerViewOne.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.startPostponedEnterTransition();
    }
}
