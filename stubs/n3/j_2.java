// Stand-in for Material's MaterialContainerTransformSharedElementCallback under its generated name.
package n3;

import android.app.SharedElementCallback;

public class j_2 extends SharedElementCallback {
}
