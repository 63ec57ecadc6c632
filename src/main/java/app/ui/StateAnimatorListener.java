/*
 * Tells the clear-text delegate's host when its end icon animation runs: kind 0 sets animating
 * true at start, kind 1 sets it false at end, and every other callback falls to the adapter's
 * default.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public StateAnimatorListener(final ClearTextEndIconDelegate owner, final int superIndex) {
        super();
        // superIndex is stored as the kind that picks each callback's behaviour.
        this.kind = superIndex;
        this.owner = owner;

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                owner.host.setEndIconAnimating(false);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                owner.host.setEndIconAnimating(true);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }
}
