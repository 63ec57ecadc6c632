/*
 * Pure static bit arithmetic with no state; the constant HALF is also the base for the subnormal
 * case.
 */
package codec;

public abstract class HalfFloat {
    public static final float HALF = Float.intBitsToFloat(1056964608);

    // Converts a 16-bit half-precision value to a float.
    public static float halfToFloat(short bits) {
        int s = bits & 0x8000;
        int e = bits >>> 10 & 31;
        int m = bits & 1023;
        int outM;
        int outE;

        if (e == 0) {
            if (m != 0) {
                float o = Float.intBitsToFloat(1056964608 + m);
                o -= HALF;
                return s != 0 ? -o : o;
            }
            outE = 0;
            outM = 0;
        } else if (e == 31) {
            // Exponent 31 maps to 255 and keeps the mantissa, so infinities stay infinite and NaNs
            // stay NaN.
            outE = 255;
            outM = m << 13;
        } else {
            // Rebiases the exponent from 15 to 127 and widens the mantissa from 10 to 23 bits;
            // 0x3C00 has e 15, so outE is 127 and the result is 1.0f.
            outE = e + 112;
            outM = m << 13;
        }

        return Float.intBitsToFloat(s << 16 | outE << 23 | outM);
    }
}
