/*
 * An update listener for the link screen's shake animation. Each frame forces the loading panel to
 * redraw, and on the final frame it sets the panel's horizontal offset back to zero.
 */
package animation;

import android.animation.ValueAnimator;

import it.wellelix.ui.create.CreateLinkActivity;

/** The link screen's error shake (kind 2): the loading panel is redrawn each frame and rests at 0 when done. */
public final class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CreateLinkActivity activity;
    public final int kind;
    public final ValueAnimator animator;

    public ShakeUpdateListener(CreateLinkActivity activity, int kind, ValueAnimator animator) {
        this.activity = activity;
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        // A fraction of 1 or more means the last frame; resetting the translation puts the panel
        // back where it started.
        if (a.getAnimatedFraction() >= 1f) activity.loadingLayout.setTranslationX(0f);
        activity.loadingLayout.invalidate();
    }
}
