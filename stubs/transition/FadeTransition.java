// Stand-in for androidx Fade under the app's name.
package transition;

public class FadeTransition extends android.transition.Fade {
}
