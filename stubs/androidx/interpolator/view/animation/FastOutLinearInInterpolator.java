// Stand-in for androidx.interpolator.view.animation.FastOutLinearInInterpolator.
package androidx.interpolator.view.animation;

public class FastOutLinearInInterpolator extends android.view.animation.PathInterpolator {
    public FastOutLinearInInterpolator() {
        // Path here, not lookup table.
        super(0.4f, 0f, 1f, 1f);
    }
}
