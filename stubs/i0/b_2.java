// Stand-in for androidx FastOutSlowInInterpolator (generated name i0.b_2).
package i0;

public class b_2 extends android.view.animation.PathInterpolator {
    public b_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
