/*
 * Supplies integer-level rounding support. rescale normalises a mantissa by moving its radix zeros
 * into the exponent, and roundDivide performs one rounded division under a NumberContext rounding
 * mode, as RationalOps uses it.
 */
package numbers;

import java.math.BigInteger;

/** Rounding and rescaling helpers shared by the number types. */
public final class NumberUtils {
    private NumberUtils() {}

    /**
     * Drops trailing zero digits (in radix) from mantissa, raising exponent by one for each, and
     * stops when exponent would pass maxExponent (if given). ctx and sink are not used here.
     */
    public static Frame rescale(Frame mantissa, MutableInteger exponent, int radix, Object ctx, Object sink, MutableInteger maxExponent) {
        BigInteger m = mantissa.v, r = BigInteger.valueOf(radix);
        // For example 1200 with exponent 0 and radix 10 becomes 12 with exponent 2, or 120 with
        // exponent 1 when maxExponent is 1; a zero mantissa is returned unchanged.
        while (m.signum() != 0 && (maxExponent == null || exponent.compareTo(maxExponent) < 0)) {
            BigInteger[] qr = m.divideAndRemainder(r);
            if (qr[1].signum() != 0) break;
            m = qr[0];
            exponent.increment();
        }
        return new Frame(m);
    }

    /** mag / divisor (both >= 0) rounded with the given NumberContext rounding mode. */
    public static BigInteger roundDivide(BigInteger mag, BigInteger divisor, int mode, boolean negative) {
        BigInteger[] qr = mag.divideAndRemainder(divisor);
        BigInteger q = qr[0];
        if (qr[1].signum() == 0) return q;
        // half is the sign of 2*remainder - divisor, meaning below, at or above the midpoint.
        int half = qr[1].shiftLeft(1).compareTo(divisor);
        boolean up;
        switch (mode) {
            case 2: up = true; break;
            case 3: up = false; break;
            case 4: up = half >= 0; break;
            case 5: up = half > 0; break;
            case 7: up = !negative; break;
            case 8: up = negative; break;
            case 9: case 11: up = !q.testBit(0); break;
            case 10: up = q.mod(BigInteger.valueOf(5)).signum() == 0; break;
            // Every other mode rounds half to even: 7/2 gives q 3, remainder 1 and half 0, and an
            // odd q goes up to 4.
            default: up = half > 0 || (half == 0 && q.testBit(0));
        }
        return up ? q.add(BigInteger.ONE) : q;
    }
}
