// Stand-in for Material's MaterialArcMotion (an arc path motion).
package com.google.android.material.transition.platform;

import android.transition.ArcMotion;

public class MaterialArcMotion extends ArcMotion {
}
