/*
 * Converts a finite decimal Real or binary Rational into an exact reduced fraction, or into a
 * special value that keeps its flags and, for NaNs, the diagnostic. Both factories send finite
 * input through of() and everything else through special(). The flag tests, signum and toString
 * then only read that stored state.
 */
package numbers;

import java.math.BigInteger;

/**
 * Exact fraction: getMantissa() / exponent in lowest terms, where exponent is the (positive)
 * denominator. flags: 1 negative, 2 infinity, 4 quiet NaN, 8 signaling NaN; a NaN keeps its
 * diagnostic.
 */
public final class Extended {
    public final int flags;
    public final Frame exponent;
    public final Frame diagnostic;
    private final Frame numerator;

    private Extended(Frame numerator, Frame denominator, Frame diagnostic, int flags) {
        this.numerator = numerator;
        this.exponent = denominator;
        this.diagnostic = diagnostic;
        this.flags = flags;
    }

    /**
     * Builds mantissa * radix^exp as num/den, divides both by their gcd, then puts the sign on the
     * numerator; for example 25 with radix 10 and exp -2 gives 25/100, gcd 25, so 1/4.
     */
    private static Extended of(BigInteger mantissa, int radix, int exp, boolean negative) {
        BigInteger num = mantissa, den = BigInteger.ONE, r = BigInteger.valueOf(radix);
        if (exp >= 0) num = num.multiply(r.pow(exp));
        else den = r.pow(-exp);
        BigInteger g = num.gcd(den);
        // The gcd is at least 1 because den is, so a zero mantissa reduces to 0/1: gcd(0, 1000) is
        // 1000.
        if (g.signum() > 0) {
            num = num.divide(g);
            den = den.divide(g);
        }
        return new Extended(new Frame(negative ? num.negate() : num), new Frame(den), null, negative ? 1 : 0);
    }

    private static Extended special(int flags, Frame diagnostic) {
        // The value is 0/1, and the diagnostic survives only when a NaN bit (4 or 8) is set, so
        // infinities drop it.
        return new Extended(Frame.valueOf(0), Frame.valueOf(1), (flags & 12) != 0 ? diagnostic : null, flags);
    }

    public static Extended fromReal(Real r) {
        if (!r.isFinite()) return special(r.flags, r.significand);
        // r.numerator is Real's exponent; intValue throws ArithmeticException when it falls
        // outside the int range.
        return of(r.significand.v, 10, r.numerator.intValue(), r.isNegative());
    }

    public static Extended fromRational(Rational r) {
        if (!r.isFinite()) return special(r.flags, r.numerator.toFrame());
        return of(r.mantissa(), 2, r.exponent(), r.isNegative());
    }

    /** The signed numerator. */
    public Frame getMantissa() { return numerator; }

    public boolean isDiagnostic() { return (flags & 12) != 0; }
    /** A signaling NaN. */
    public boolean isInexact() { return (flags & 8) != 0; }
    public boolean isNegative() { return (flags & 1) != 0; }
    public boolean isInfinite() { return (flags & 2) != 0; }
    public boolean isFinite() { return (flags & 14) == 0; }

    public int signum() {
        // NaN gives 0, and a negative zero also gives 0, because only the numerator's sign is
        // read.
        if (isDiagnostic()) return 0;
        if (isInfinite()) return isNegative() ? -1 : 1;
        return numerator.signum();
    }

    @Override
    public String toString() {
        // Every NaN prints as plain "NaN", with no sign and no signaling mark.
        if (isDiagnostic()) return "NaN";
        if (isInfinite()) return isNegative() ? "-Infinity" : "Infinity";
        return exponent.equals(Frame.valueOf(1)) ? numerator.toString() : numerator + "/" + exponent;
    }
}
