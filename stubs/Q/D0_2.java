// Stand-in for WindowInsetsCompat.Impl (generated name Q.D0_2): f(typeMask) gives the insets of the
// WindowInsets types (1 status bars, 2 navigation bars, 7 system bars, 8 IME); c() consumes them.
package Q;

import android.view.WindowInsets;

public class D0_2 {
    public final WindowInsets insets;

    public D0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public I.f_2 f(int typeMask) {
        return insets == null ? I.f_2.e : I.f_2.of(insets.getInsets(typeMask));
    }

    /** System-window insets. */
    public I.f_2 j() {
        return f(7);
    }

    /** consumeSystemWindowInsets. */
    public F0_2 c() {
        return new F0_2(insets == null ? null : WindowInsets.CONSUMED);
    }
}
