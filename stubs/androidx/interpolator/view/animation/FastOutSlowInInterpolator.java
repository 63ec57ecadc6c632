// Stand-in for androidx.interpolator.view.animation.FastOutSlowInInterpolator.
package androidx.interpolator.view.animation;

public class FastOutSlowInInterpolator extends android.view.animation.PathInterpolator {
    public FastOutSlowInInterpolator() {
        // Path here, not lookup table.
        super(0.4f, 0f, 0.2f, 1f);
    }
}
