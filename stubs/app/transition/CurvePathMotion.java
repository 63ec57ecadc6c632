// Stand-in for Material's MaterialArcMotion: moves along an arc (the platform ArcMotion).
package app.transition;

public class CurvePathMotion extends android.transition.ArcMotion {
}
