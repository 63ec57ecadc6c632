// Stand-in for Material's DynamicColors activity callbacks: the dynamic theme overlay needs Material's
// resources, so every activity keeps its own theme.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Defaults options;

    public ActivityCallbacks(Defaults options) {
        this.options = options;
    }

    /**
     * Material applies the dynamic overlay as an activity is created, but here every callback is
     * empty and options goes unread.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
