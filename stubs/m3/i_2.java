// Stand-in for Material's MaterialContainerTransform (generated name m3.i_2), as an AutoTransition: X start view,
// Y end view, V scrim color, w duration, x interpolator; b adds a target, C sets the path motion.
package m3;

import android.animation.TimeInterpolator;
import android.transition.AutoTransition;
import android.transition.PathMotion;
import android.view.View;

public class i_2 extends AutoTransition {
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
