// Stand-in for androidx AutoTransition under the app's name.
package transition;

public class TransitionOptions extends android.transition.AutoTransition {
}
