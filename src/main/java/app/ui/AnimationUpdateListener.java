/*
 * Copies each frame's animated float onto the owning delegate's end icon: kind 0 sets its alpha,
 * any other kind sets its X and Y scale together.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public AnimationUpdateListener(ClearTextEndIconDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                // The cast assumes a float animator; ClearTextEndIconDelegate builds both kinds
                // with ValueAnimator.ofFloat.
                float floatValue = (Float) animation.getAnimatedValue();
                owner.endIconView.setAlpha(floatValue);
                break;
            }
            default: {
                float floatValue = (Float) animation.getAnimatedValue();
                View endIconView = owner.endIconView;
                endIconView.setScaleX(floatValue);
                endIconView.setScaleY(floatValue);
                break;
            }
        }
    }
}
