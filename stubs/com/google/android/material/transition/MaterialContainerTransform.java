// Stand-in for Material's MaterialContainerTransform, as an AutoTransition: X start view,
// Y end view, V scrim color, w duration, x interpolator; b adds a target, C sets the path motion.
package com.google.android.material.transition;

import android.animation.TimeInterpolator;
import android.transition.AutoTransition;
import android.transition.PathMotion;
import android.view.View;

/**
 * X, Y and V are stored but never read: this is a plain AutoTransition, not Material's morph from
 * start view to end view behind a scrim.
 */
public class MaterialContainerTransform extends AutoTransition {
    public View X, Y;
    public int V;
    public long w = -1;
    public TimeInterpolator x;

    public void b(View target) {
        addTarget(target);
    }

    public void C(PathMotion motion) {
        setPathMotion(motion);
    }

    @Override
    public long getDuration() {
        return w >= 0 ? w : super.getDuration();
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return x != null ? x : super.getInterpolator();
    }
}
