// Stand-in for Material's MaterialArcMotion (an arc path motion) under its generated name.
package n3;

import android.transition.ArcMotion;

public class f_2 extends ArcMotion {
}
