// Stand-in for Material's AnimationUtils interpolators: linear for fades, linear-out-slow-in for scales.
package easing;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public final class Easings {
    public static final TimeInterpolator FADE_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator SCALE_INTERPOLATOR = new PathInterpolator(0f, 0f, 0.2f, 1f);

    private Easings() {}
}
