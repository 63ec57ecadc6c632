/*
 * Rounds binary values to a precision in bits and divides them. Checked instances report inexact,
 * invalid and division-by-zero conditions through NumberContext.raise, while unchecked ones stay
 * silent. Both round and combine reduce to rounded, which calls NumberUtils.roundDivide once and
 * packs the quotient with Rational.finite.
 */
package numbers;

import java.math.BigInteger;

/** Arithmetic on Rational values: rounding to a context, division and comparison. */
public final class RationalOps {
    private final boolean checked;

    public RationalOps(boolean checked) {
        this.checked = checked;
    }

    private void raise(NumberContext ctx, int flags) {
        if (checked && ctx != null) ctx.raise(flags);
    }

    /** r rounded to ctx's precision in bits. */
    public Rational round(Rational r, NumberContext ctx) {
        if (!r.isFinite() || ctx == null || !ctx.hasMaxPrecision()) return r;
        int p = ctx.precision.intValue(), extra = r.mantissa().bitLength() - p;
        if (extra <= 0) return r;
        // For example p 3 and mantissa 23 (10111) at exponent 0 give extra 2: 23/4 rounds
        // half-even to 6, so the result is 6 * 2^2 = 24 and flags 3 are raised.
        return rounded(r.mantissa(), BigInteger.ONE.shiftLeft(extra), r.exponent() + (long) extra, r.isNegative(), ctx);
    }

    // num / den rounded to p bits, times 2^exponent
    private Rational rounded(BigInteger num, BigInteger den, long exponent, boolean neg, NumberContext ctx) {
        int p = ctx.precision.intValue();
        BigInteger q = NumberUtils.roundDivide(num, den, ctx.rounding, neg);
        // The floor quotient has at most p bits, so rounding up can reach p+1 bits only as exactly
        // 2^p, and halving it then loses nothing.
        if (q.bitLength() > p) {
            q = q.shiftRight(1);
            exponent++;
        }
        // Any difference between q * den and num means the value changed, so inexact and rounded
        // are raised together.
        if (!q.multiply(den).equals(num)) raise(ctx, 3);
        return Rational.finite(q, exponent, neg);
    }

    /** Quotient a / b: exact without a context (NaN when it does not terminate), else rounded. */
    public Rational combine(Rational a, Rational b, NumberContext ctx) {
        boolean neg = a.isNegative() ^ b.isNegative();
        if (a.isNaN()) return a;
        if (b.isNaN()) return b;
        if (!a.isFinite() || !b.isFinite()) {
            if (!a.isFinite() && !b.isFinite()) return invalid(ctx);
            return a.isFinite() ? (neg ? Rational.NEGATIVE_ZERO : Rational.POSITIVE_ZERO)
                    : neg ? Rational.NEGATIVE_INFINITY : Rational.POSITIVE_INFINITY;
        }
        BigInteger ma = a.mantissa(), mb = b.mantissa();
        if (mb.signum() == 0) {
            if (ma.signum() == 0) return invalid(ctx);
            raise(ctx, 128);
            return neg ? Rational.NEGATIVE_INFINITY : Rational.POSITIVE_INFINITY;
        }
        long exponent = (long) a.exponent() - b.exponent();
        // Without a precision the quotient must be exact: a is divided by b's odd part and b's
        // trailing zero bits move into the exponent, so 3 / 4 becomes 3 * 2^-2. A non-zero
        // remainder means the binary fraction never terminates, which yields NaN.
        if (ctx == null || !ctx.hasMaxPrecision()) {
            int t = mb.getLowestSetBit();
            BigInteger[] qr = ma.divideAndRemainder(mb.shiftRight(t));
            if (qr[1].signum() != 0) return invalid(ctx);
            return Rational.finite(qr[0], exponent - t, neg);
        }
        int p = ctx.precision.intValue();
        // k pre-shifts the dividend so that the integer quotient has more than p bits, leaving
        // room to round it to exactly p.
        int k = Math.max(0, p + 2 + mb.bitLength() - ma.bitLength());
        BigInteger num = ma.shiftLeft(k);
        int extra = num.divide(mb).bitLength() - p;
        if (extra <= 0) return rounded(num, mb, exponent - k, neg, ctx);
        return rounded(num, mb.shiftLeft(extra), exponent - k + extra, neg, ctx);
    }

    private Rational invalid(NumberContext ctx) {
        raise(ctx, 64);
        return Rational.QUIET_NAN;
    }

    /** Numeric order; NaN sorts above everything, -0 equals 0. */
    public int compare(Rational a, Rational b) {
        // NaN ranks above everything, including infinity, and two NaNs compare equal.
        if (a.isNaN() || b.isNaN()) return a.isNaN() ? (b.isNaN() ? 0 : 1) : -1;
        int ra = rank(a), rb = rank(b);
        // Infinities of the same sign compare equal. Finite values compare as signed BigDecimals,
        // whose compareTo ignores scale, so -0 equals 0.
        if (ra != rb || ra != 0) return Integer.compare(ra, rb);
        return signed(a).compareTo(signed(b));
    }

    private static int rank(Rational r) {
        return r.isFinite() ? 0 : r.isNegative() ? -1 : 1;
    }

    private static java.math.BigDecimal signed(Rational r) {
        return r.isNegative() ? r.magnitude().negate() : r.magnitude();
    }
}
