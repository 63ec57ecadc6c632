/*
 * Stores a binary float as an unsigned mantissa, an exponent, flags and a separate sign, which the
 * factories derive from a signed Frame or from a magnitude. Conversions read the value back
 * through mantissa() and exponent(). magnitude() gives the exact BigDecimal that toString, toReal
 * and RationalOps.compare rely on, while the arithmetic itself lives in RationalOps.
 */
package numbers;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Binary floating-point number: sign * numerator * 2^denominator, where numerator is the unsigned
 * mantissa and denominator the exponent. flags: 1 negative, 2 infinity, 4 quiet NaN, 8 signaling
 * NaN (a NaN keeps its diagnostic in numerator). sign is -1, 0 or 1.
 */
public final class Rational {
    public static final BigInt ONE = new BigInt(1);
    public static final RationalOps ARITHMETIC = new RationalOps(false);
    /** Like ARITHMETIC, but records flags in the context and honours its traps. */
    public static final RationalOps CHECKED_ARITHMETIC = new RationalOps(true);
    public static final Rational QUIET_NAN = new Rational(new BigInt(0), new BigInt(0), 4, 1);
    public static final Rational SIGNALING_NAN = new Rational(new BigInt(0), new BigInt(0), 8, 1);
    public static final Rational POSITIVE_INFINITY = new Rational(new BigInt(0), new BigInt(0), 2, 1);
    public static final Rational NEGATIVE_INFINITY = new Rational(new BigInt(0), new BigInt(0), 3, -1);
    public static final Rational POSITIVE_ZERO = new Rational(new BigInt(0), new BigInt(0), 0, 0);
    public static final Rational NEGATIVE_ZERO = new Rational(new BigInt(0), new BigInt(0), 1, 0);

    public final BigInt numerator;
    public final BigInt denominator;
    public final int flags;
    public final int sign;

    public Rational(BigInt numerator, BigInt denominator, int flags, int sign) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.flags = flags;
        this.sign = sign;
    }

    /** mantissa * 2^exponent; mantissa carries the sign. */
    public static Rational of(Frame mantissa, Frame exponent) {
        int s = mantissa.signum();
        // The negative flag comes from the mantissa's sign, so a zero mantissa here is always
        // positive zero.
        return new Rational(BigInt.ofFrame(mantissa.abs()), BigInt.ofFrame(exponent), s < 0 ? 1 : 0, s);
    }

    public static Rational ofFrame(Frame value) {
        return of(value, Frame.valueOf(0));
    }

    public static Rational ofLong(long value) {
        return ofFrame(Frame.valueOf(value));
    }

    static Rational finite(BigInteger magnitude, long exponent, boolean negative) {
        // A zero magnitude gets sign 0 yet keeps the negative flag, which is how a negative zero
        // quotient is built.
        return new Rational(BigInt.ofFrame(new Frame(magnitude)), BigInt.ofFrame(Frame.valueOf(exponent)),
                negative ? 1 : 0, magnitude.signum() == 0 ? 0 : negative ? -1 : 1);
    }

    public boolean isNaN() { return (flags & 12) != 0; }
    public boolean isFinite() { return (flags & 14) == 0; }
    public boolean isNegative() { return (flags & 1) != 0; }
    /**
     * NaNs and infinities are never zero, even though their mantissa is 0.
     */
    public boolean isZero() { return isFinite() && numerator.toFrame().isZero(); }

    BigInteger mantissa() { return numerator.toFrame().v; }
    /**
     * intValue throws ArithmeticException for an exponent outside the int range, so every caller
     * inherits that limit.
     */
    int exponent() { return denominator.toFrame().intValue(); }

    /** Exact magnitude as a BigDecimal (finite values only). */
    BigDecimal magnitude() {
        int e = exponent();
        if (e >= 0) return new BigDecimal(mantissa().shiftLeft(e));
        // Division by 2^-e always terminates in decimal, so this exact divide cannot throw:
        // mantissa 3 with exponent -2 gives 0.75.
        return new BigDecimal(mantissa()).divide(new BigDecimal(BigInteger.ONE.shiftLeft(-e)));
    }

    /** The integer part, truncated toward zero. */
    public Frame toFrame() {
        if (!isFinite()) throw new ArithmeticException("Value is infinity or NaN");
        int e = exponent();
        // Shifting the unsigned mantissa before the sign is restored truncates toward zero: 7 *
        // 2^-1 becomes 3, so -3.5 gives -3, not -4.
        BigInteger m = e >= 0 ? mantissa().shiftLeft(e) : mantissa().shiftRight(-e);
        return new Frame(isNegative() ? m.negate() : m);
    }

    /** The same value as a decimal Real, rounded to ctx (exact under UNLIMITED). */
    public Real toReal(Context ctx) {
        // The diagnostic comes from the numerator, the signaling bit 8 and the sign carry over,
        // and a context with a precision may cut the diagnostic's digits.
        if (isNaN()) return Real.of(numerator.toFrame(), (flags & 8) != 0, isNegative(), ctx);
        if (!isFinite()) return isNegative() ? Real.fromParts(Frame.valueOf(0), Frame.valueOf(0), 3) : Real.INFINITY;
        // The binary value is first made exact in decimal, then rounded by Real.withContext.
        return Real.of(magnitude(), isNegative()).withContext(ctx);
    }

    @Override
    public String toString() {
        if (isNaN()) return (isNegative() ? "-" : "") + ((flags & 8) != 0 ? "sNaN" : "NaN");
        if (!isFinite()) return isNegative() ? "-Infinity" : "Infinity";
        return (isNegative() ? "-" : "") + magnitude().toPlainString();
    }
}
