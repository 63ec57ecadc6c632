// Stand-in for androidx AutoTransition under the app's other name.
package app.transition;

public class DefaultTransition extends android.transition.AutoTransition {
}
