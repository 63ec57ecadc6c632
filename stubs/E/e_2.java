// Stand-in for androidx.core.app.ActivityOptionsCompat (holds the platform options as y) under its generated name.
package E;

import android.app.ActivityOptions;

public class e_2 {
    public final ActivityOptions y;
    public final ActivityOptions options;

    public e_2(ActivityOptions options) {
        this.y = options;
        this.options = options;
    }
}
