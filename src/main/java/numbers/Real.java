/*
 * Stores a decimal float as an unsigned significand, an exponent and flags. Factories convert
 * doubles, BigDecimals and diagnostics into that form, and magnitude() turns a finite value back
 * into a BigDecimal for rounding, division and printing. withContext and Ops share mathContext,
 * which maps NumberContext rounding modes to BigDecimal ones, and both report through
 * NumberContext.raise.
 */
package numbers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Decimal floating-point number: (-1)^sign * significand * 10^numerator, where significand is the
 * unsigned mantissa and numerator the exponent. flags: 1 negative, 2 infinity, 4 quiet NaN,
 * 8 signaling NaN (a NaN keeps its diagnostic in significand).
 */
public final class Real {
    public static final Real NAN = fromParts(Frame.valueOf(0), Frame.valueOf(0), 4);
    public static final Real INFINITY = fromParts(Frame.valueOf(0), Frame.valueOf(0), 2);
    public static final Real NEG_ZERO = fromParts(Frame.valueOf(0), Frame.valueOf(0), 1);
    public static final Real POS_ZERO = fromParts(Frame.valueOf(0), Frame.valueOf(0), 0);
    /** Division of two Reals, exact without a context and rounded with one. */
    public static final Ops COMBINER = new Ops();

    public final Frame significand;
    public final Frame numerator;
    public final int flags;

    private Real(Frame significand, Frame numerator, int flags) {
        this.significand = significand;
        this.numerator = numerator;
        this.flags = flags;
    }

    public static Real fromParts(Frame mantissa, Frame exponent, int flags) {
        // A negative mantissa is stored as its magnitude with flag bit 1 toggled: fromParts(-5, 0,
        // 0) gives significand 5 with flags 1.
        if (mantissa.signum() < 0) return new Real(mantissa.negate(), exponent, flags ^ 1);
        return new Real(mantissa, exponent, flags);
    }

    public static Real ofFrame(Frame value) {
        return fromParts(value, Frame.valueOf(0), 0);
    }

    public static Real ofDouble(double d) {
        if (Double.isNaN(d)) return NAN;
        if (Double.isInfinite(d)) return d > 0 ? INFINITY : fromParts(Frame.valueOf(0), Frame.valueOf(0), 3);
        // The sign is read from the raw bits so that -0.0 becomes negative zero, which Math.abs
        // alone would lose.
        boolean neg = Double.doubleToRawLongBits(d) < 0;
        // BigDecimal(double) holds the exact binary value: 0.5 yields significand 5 and exponent
        // -1, but 0.1 yields a long exact expansion.
        return of(new BigDecimal(Math.abs(d)), neg);
    }

    public static Real ofFloat(float f) {
        return ofDouble(f);
    }

    /** A NaN carrying diag (signaling when so asked); ctx with a precision keeps its low digits. */
    public static Real of(Frame diag, boolean signaling, boolean negative, Context ctx) {
        if (diag.signum() < 0) throw new IllegalArgumentException("Diagnostic information must be 0 or greater, was: " + diag);
        // Keeps only the low precision digits of the diagnostic: 12345 under precision 3 becomes
        // 345.
        if (ctx != null && ctx.hasMaxPrecision()) diag = new Frame(diag.v.mod(BigInteger.TEN.pow(ctx.precision.intValue())));
        return new Real(diag, Frame.valueOf(0), (signaling ? 8 : 4) | (negative ? 1 : 0));
    }

    static Real of(BigDecimal magnitude, boolean negative) {
        // The exponent is the negated scale: 12.5 has unscaled value 125 and scale 1, so
        // significand 125 and exponent -1.
        return new Real(new Frame(magnitude.unscaledValue().abs()), Frame.valueOf(-magnitude.scale()), negative ? 1 : 0);
    }

    public boolean isNaN() { return (flags & 12) != 0; }
    public boolean isFinite() { return (flags & 14) == 0; }
    public boolean isNegative() { return (flags & 1) != 0; }

    /** True when an exact operation could not give a finite result (it came back NaN). */
    public boolean needsRounding() { return isNaN(); }

    /** Number of decimal digits in the mantissa (1 for zero). */
    public int getPrecision() {
        // Counts the decimal digits of the significand's string form: 12345 gives 5.
        return significand.isZero() ? 1 : significand.v.toString().length();
    }

    /** Magnitude as a BigDecimal (finite values only). */
    public BigDecimal magnitude() {
        // intValue throws ArithmeticException when the exponent does not fit in an int.
        return new BigDecimal(significand.v, -numerator.intValue());
    }

    /** This value rounded to ctx's precision and rounding mode. */
    public Real withContext(NumberContext ctx) {
        if (!isFinite() || ctx == null || !ctx.hasMaxPrecision()) return this;
        BigDecimal m = magnitude(), r = m.round(mathContext(ctx, isNegative()));
        // A numerically equal result returns the original object, which keeps its exponent and
        // raises nothing.
        if (r.compareTo(m) == 0) return this;
        // Raises inexact and rounded, and under a trap this throws before the rounded value is
        // built. For example 12345 at precision 3 half-even becomes 1.23E+4, so significand 123
        // and exponent 2.
        ctx.raise(3);
        return of(r, isNegative());
    }

    static MathContext mathContext(NumberContext ctx, boolean negative) {
        RoundingMode mode;
        switch (ctx.rounding) {
            case 2: mode = RoundingMode.UP; break;
            case 3: mode = RoundingMode.DOWN; break;
            case 4: mode = RoundingMode.HALF_UP; break;
            case 5: mode = RoundingMode.HALF_DOWN; break;
            // the magnitude is rounded, so ceiling and floor swap for negative values
            case 7: mode = negative ? RoundingMode.DOWN : RoundingMode.UP; break;
            case 8: mode = negative ? RoundingMode.UP : RoundingMode.DOWN; break;
            // All remaining mode numbers map to HALF_EVEN.
            default: mode = RoundingMode.HALF_EVEN;
        }
        return new MathContext(ctx.precision.intValue(), mode);
    }

    @Override
    public String toString() {
        if (isNaN()) return (isNegative() ? "-" : "") + ((flags & 8) != 0 ? "sNaN" : "NaN");
        if (!isFinite()) return isNegative() ? "-Infinity" : "Infinity";
        return (isNegative() ? "-" : "") + magnitude().toString();
    }

    /** Division operator used when a quotient becomes a Real. */
    public static final class Ops {
        /**
         * A NaN operand comes back unchanged (a is checked first), and infinity over infinity or
         * zero over zero is invalid. A finite value over infinity gives a signed zero, and
         * infinity over a finite value gives a signed infinity. A non-zero value over zero raises
         * division by zero and gives a signed infinity.
         */
        public Object checkFlags(Real a, Real b, Context ctx) {
            boolean neg = a.isNegative() ^ b.isNegative();
            if (a.isNaN()) return a;
            if (b.isNaN()) return b;
            if (!a.isFinite() || !b.isFinite()) {
                if (!a.isFinite() && !b.isFinite()) return invalid(ctx);
                return fromParts(Frame.valueOf(0), Frame.valueOf(0), (a.isFinite() ? 0 : 2) | (neg ? 1 : 0));
            }
            if (b.significand.isZero()) {
                if (a.significand.isZero()) return invalid(ctx);
                if (ctx != null) ctx.raise(128);
                return fromParts(Frame.valueOf(0), Frame.valueOf(0), 2 | (neg ? 1 : 0));
            }
            try {
                // The exact BigDecimal divide throws ArithmeticException when the quotient does
                // not terminate, as with 1/3.
                return of(a.magnitude().divide(b.magnitude()), neg);
            } catch (ArithmeticException nonTerminating) {
                // Without a precision there is nothing to round to, so the result is NaN with
                // invalid raised.
                if (ctx == null || !ctx.hasMaxPrecision()) return invalid(ctx);
                ctx.raise(3);
                return of(a.magnitude().divide(b.magnitude(), mathContext(ctx, neg)), neg);
            }
        }

        private static Real invalid(Context ctx) {
            if (ctx != null) ctx.raise(64);
            return NAN;
        }
    }
}
