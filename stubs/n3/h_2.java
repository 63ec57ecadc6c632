// Stand-in for Material's MaterialContainerTransform (a shared-element bounds transition) under its generated name.
package n3;

import android.transition.ChangeBounds;

public class h_2 extends ChangeBounds {
}
