// Stand-in for androidx TransitionManager under the app's other name.
package app.transition;

public class SceneTransitions extends transition.TransitionUtils {
}
