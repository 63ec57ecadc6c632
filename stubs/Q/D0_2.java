// Stand-in for WindowInsetsCompat.Impl (generated name Q.D0_2): f(typeMask) gives the insets of the
// WindowInsets types (1 status bars, 2 navigation bars, 7 system bars, 8 IME); c() consumes them.
package Q;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public class D0_2 {
    public final WindowInsets insets;

    public D0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets f(int typeMask) {
        return insets == null ? Insets.NONE : Insets.toCompatInsets(insets.getInsets(typeMask));
    }

    /** System-window insets. */
    public Insets j() {
        return f(7);
    }

    /** consumeSystemWindowInsets. */
    public F0_2 c() {
        // This consumes all insets; the library consumes only the system-window insets.
        return new F0_2(insets == null ? null : WindowInsets.CONSUMED);
    }
}
