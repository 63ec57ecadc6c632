// Stand-in for androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation under its generated name.
package E;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public final class f_2 {
    public static ActivityOptions a(Activity activity, View view, String name) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, view, name);
    }
}
