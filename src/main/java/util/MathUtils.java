/*
 * Float rounding and range remapping, the latter forwarded to app.map.tile.MathUtils.
 */
package util;

/** Rounding and linear remapping. */
public class MathUtils {
    public static int round(float d) {
        // Halves round away from zero: -2.5f gives -3 and 2.5f gives 3.
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    public static float remap(float value, float inStart, float inEnd, float outStart, float outEnd) {
        return app.map.tile.MathUtils.mapRange(value, inStart, inEnd, outStart, outEnd);
    }
}
