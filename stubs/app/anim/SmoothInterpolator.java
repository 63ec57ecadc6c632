// Stand-in for androidx.interpolator's FastOutSlowInInterpolator: the same curve as a cubic path.
package app.anim;

import android.view.animation.PathInterpolator;

public final class SmoothInterpolator extends PathInterpolator {
    public SmoothInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
