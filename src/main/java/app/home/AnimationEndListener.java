/*
 * An animator listener that hides the home screen's floating button when an animation ends and
 * then detaches itself. The kind is stored but unused.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import it.wellelix.ui.main.MainActivity;

/** When the home screen's fab has shrunk away (kind 0 second page, kind 1 archive page) it is hidden. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    public final int kind;

    public AnimationEndListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.fab.setVisibility(View.GONE);
        // Removing the listener keeps it from hiding the button again at the end of a later
        // animation on the same animator, such as one that shows the button.
        activity.fab.animate().setListener(null);
    }
}
