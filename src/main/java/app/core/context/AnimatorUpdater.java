/*
 * Routes animation ticks to one of four targets chosen by kind: a CollapsingToolbarLayout's scrim
 * alpha (kind 0, Integer values), a BottomSheetBehavior's listener (kind 1), a TextInputLayout's
 * M0 helper (kind 2) and, for any other kind, an osmdroid CustomZoomButtonsController's fade. All
 * kinds except 0 read Float values, so an animator producing the wrong type throws
 * ClassCastException.
 */
package app.core.context;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import org.osmdroid.views.CustomZoomButtonsController;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                ((CollapsingToolbarLayout) target).setScrimAlpha(((Integer) animation.getAnimatedValue()).intValue());
                return;
            case 1:
                float hideFraction = ((Float) animation.getAnimatedValue()).floatValue();
                // Kind 1 does nothing when the behavior has no listener set.
                e3.g_2 listener = ((BottomSheetBehavior) target).i_3;
                if (listener != null) {
                    listener.o(hideFraction);
                    return;
                }
                return;
            case 2:
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                ((TextInputLayout) target).M0.p(fraction);
                return;
            default:
                CustomZoomButtonsController zoomController = (CustomZoomButtonsController) target;
                // Once the detached flag is set, the fade-out animator is cancelled instead of
                // updating mAlpha01.
                if (zoomController.detached) {
                    zoomController.mFadeOutAnimation.cancel();
                    return;
                }
                // The value is inverted into alpha, so a fraction of 0.25 gives alpha 0.75, and
                // then the map view is asked to redraw through postInvalidate.
                zoomController.mAlpha01 = 1.0f - ((Float) animation.getAnimatedValue()).floatValue();
                if (!zoomController.detached) {
                    zoomController.mMapView.postInvalidate();
                    return;
                }
                return;
        }
    }
}
