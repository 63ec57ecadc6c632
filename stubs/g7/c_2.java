// Stand-in for a Material math helper (linear remap of a range) under its generated name.
package g7;

public final class c_2 {
    /** Maps value linearly from the range [inA, inB] onto [outA, outB]. */
    public static float k(float value, float inA, float inB, float outA, float outB) {
        return outA + (outB - outA) * ((value - inA) / (inB - inA));
    }
}
