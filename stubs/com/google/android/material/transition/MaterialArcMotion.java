// Stand-in for Material's MaterialArcMotion: moves along an arc.
package com.google.android.material.transition;

public class MaterialArcMotion extends android.transition.ArcMotion {
}
