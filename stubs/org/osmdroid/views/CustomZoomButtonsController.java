// Stands in for osmdroid's CustomZoomButtonsController: keeps the display mode (0 always, 1 on touch, 2 never);
// the zoom buttons fade out over the map mMapView, mAlpha01 is their alpha, detached is set once detached.
package org.osmdroid.views;

import android.animation.ValueAnimator;
import android.view.View;

import app.core.context.AnimatorUpdater;

public final class CustomZoomButtonsController {
    public int displayMode = 1;
    public View mMapView;
    public ValueAnimator mFadeOutAnimation;
    public float mAlpha01 = 1f;
    public boolean detached;

    /**
     * Leaves the map and fade animation unset, while osmdroid's controller is always built for a
     * map view.
     */
    public CustomZoomButtonsController() {
    }

    public CustomZoomButtonsController(View map) {
        mMapView = map;
        mFadeOutAnimation = ValueAnimator.ofFloat(0f, 1f);
        mFadeOutAnimation.setDuration(500L);
        mFadeOutAnimation.addUpdateListener(new AnimatorUpdater(3, this));
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void c(int mode) {
        setDisplayMode(mode);
    }
}
