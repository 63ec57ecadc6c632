/*
 * Small static float helpers for animations.
 */
package app.map.tile;

/** Small math helpers of the app's animations. */
public final class MathUtils {
    private MathUtils() {}

    /** Maps value linearly from [inStart, inEnd] onto [outStart, outEnd] (not clamped). */
    public static float mapRange(float value, float inStart, float inEnd, float outStart, float outEnd) {
        // Example: mapping 5 from [0, 10] onto [100, 200] gives 100 + 100 * 0.5 = 150.
        return outStart + (outEnd - outStart) * ((value - inStart) / (inEnd - inStart));
    }
}
