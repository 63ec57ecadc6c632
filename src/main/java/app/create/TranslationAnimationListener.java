/*
 * Moves a view and sets the toolbar elevation from each animation frame's value.
 */
package app.create;

import android.animation.ValueAnimator;
import android.view.View;

import app.map.tile.MathUtils;

public final class TranslationAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseCreateActivity host;
    public final int baseY;
    public final View view;

    public TranslationAnimationListener(BaseCreateActivity host, int baseY, View view) {
        this.host = host;
        this.baseY = baseY;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        // With baseY 300, frames from 48 to 300 give offsets 252 to 0. Each offset feeds both
        // setTranslationY and MathUtils.mapRange, which maps 0..baseY onto 0.5..1.0.
        float offset = baseY - animatedValue;
        float elevation = MathUtils.mapRange(offset, 0.0F, baseY, 0.5F, 1.0F);
        this.view.setTranslationY(offset);
        host.setToolbarElevation(elevation);
    }
}
