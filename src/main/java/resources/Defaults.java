/*
 * Supplies no-op defaults for the two hooks a dynamic-color caller can take: a precondition that
 * accepts every activity and theme, and an applied callback that does nothing.
 */
package resources;

import android.app.Activity;

/** Default options for applying dynamic colors to activities: always apply, nothing after. */
public final class Defaults {
    /** Decides whether an activity with the given theme gets dynamic colors. */
    public interface Precondition {
        boolean shouldApply(Activity activity, int theme);
    }

    /** Told after the colors were applied to an activity. */
    public interface AppliedCallback {
        void onApplied(Activity activity);
    }

    public static final Precondition DEFAULT_PRIMARY = (activity, theme) -> true;
    public static final AppliedCallback DEFAULT_SECONDARY = activity -> { };

    private Defaults() {}
}
