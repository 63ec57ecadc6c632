// Stand-in for androidx FastOutLinearInInterpolator (generated name i0.a_2).
package i0;

public class a_2 extends android.view.animation.PathInterpolator {
    public a_2() {
        super(0.4f, 0f, 1f, 1f);
    }
}
