/*
 * Forwards to MathUtils.mapRange with the same argument order and the same results.
 */
package app.map.tile;

/** Linear remap of a value between two ranges, as the swipe and slide listeners use it. */
public final class RangeMapper {
    private RangeMapper() {}

    public static float map(float value, float inStart, float inEnd, float outStart, float outEnd) {
        return MathUtils.mapRange(value, inStart, inEnd, outStart, outEnd);
    }
}
