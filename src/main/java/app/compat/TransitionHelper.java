package app.compat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

/** Scene-transition options for opening a screen from a shared view. */
public final class TransitionHelper {
    public static ActivityOptions makeSceneTransition(Activity activity, View view, String name) {
        return E.f_2.a(activity, view, name);
    }
}
