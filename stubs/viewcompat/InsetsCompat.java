// Stand-in for androidx WindowInsetsCompat.Impl: getInsets(typeMask) with the androidx type bits (1 status bars,
// 2 navigation bars, 4 caption bar, 8 ime...), which equal the platform's WindowInsets.Type bits.
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsCompat {
    static final int SYSTEM_BARS = 7;
    public final WindowInsets insets;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * This uses the platform getInsets(int), which exists only from API 30, unlike androidx, which
     * also serves older API levels.
     */
    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
