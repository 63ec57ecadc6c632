// Stand-in for the shared-element bounds transition (androidx ChangeBounds).
package app.transition;

public class SharedElementTransition extends android.transition.ChangeBounds {
}
