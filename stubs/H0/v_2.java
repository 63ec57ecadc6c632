// Stand-in for androidx.transition.TransitionManager (generated name H0.v_2): a() is beginDelayedTransition.
package H0;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class v_2 {
    public static void a(ViewGroup root, Transition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
