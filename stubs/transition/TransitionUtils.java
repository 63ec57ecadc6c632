// Stand-in for androidx TransitionManager.beginDelayedTransition under the app's names (null = AutoTransition).
package transition;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class TransitionUtils {
    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }

    public static void beginTransition(ViewGroup root, Transition transition) {
        beginDelayedTransition(root, transition);
    }

    public static void beginDelayed(ViewGroup root, Transition transition) {
        beginDelayedTransition(root, transition);
    }
}
