// Stand-in for androidx.core.app.ActivityOptionsCompat: holds the platform options as y (also options).
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

/**
 * Lacks ActivityOptionsCompat's toBundle(); y and options hold one object.
 */
public class ActivityOptionsCompat {
    public final ActivityOptions y;
    public final ActivityOptions options;

    public ActivityOptionsCompat(ActivityOptions options) {
        this.y = options;
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement, String sharedElementName) {
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }
}
