// Stand-in for osmdroid's CustomZoomButtonsController (generated name k7.b_2): the zoom buttons fade out
// over the map; h is their alpha, i set once detached from the map b.
package k7;

import android.animation.ValueAnimator;
import android.view.View;

import app.core.context.AnimatorUpdater;

public final class b_2 {
    public final View b;
    public final ValueAnimator c = ValueAnimator.ofFloat(0f, 1f);
    public float h = 1f;
    public boolean i;

    public b_2(View map) {
        b = map;
        c.setDuration(500L);
        c.addUpdateListener(new AnimatorUpdater(3, this));
    }
}
