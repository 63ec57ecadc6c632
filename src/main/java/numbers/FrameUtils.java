/*
 * Provides static Frame builders: a power-of-ten scale-up, a power of two, and an in-place
 * stripper of trailing zero bits from a two-int mantissa.
 */
package numbers;

import java.math.BigInteger;

/** Static helpers on Frame values. */
public final class FrameUtils {
    private FrameUtils() {}

    /** value * 10^exponent (exponent >= 0). */
    public static Frame scale(Frame value, int exponent) {
        return new Frame(value.v.multiply(BigInteger.TEN.pow(exponent)));
    }

    public static Frame powerOfTwo(int n) {
        return new Frame(BigInteger.ONE.shiftLeft(n));
    }

    /**
     * Shifts the two-word mantissa {low, high} right past its trailing zero bits, in place, and
     * returns how many bits were dropped (0 for a zero mantissa).
     */
    public static int bitLengthOf(int[] words) {
        // The low word is masked so that widening it to long does not sign-extend into the high
        // half.
        long v = (words[0] & 0xFFFFFFFFL) | ((long) words[1] << 32);
        if (v == 0) return 0;
        // For example {8, 0} has three trailing zeros, leaving {1, 0} and returning 3.
        int n = Long.numberOfTrailingZeros(v);
        v >>>= n;
        words[0] = (int) v;
        words[1] = (int) (v >>> 32);
        return n;
    }
}
