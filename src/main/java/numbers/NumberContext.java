/*
 * Holds the settings and flag state that rounding code reads and updates. Precision and rounding
 * drive Real and Rational rounding, and raise is the single point where operations report
 * conditions and where traps turn them into exceptions. Copies share the Frame fields, which are
 * immutable.
 */
package numbers;

/**
 * Arithmetic context: precision (0 = unlimited, in digits of the number's radix), exponent range,
 * rounding mode (0 none, 1 unnecessary, 2 up, 3 down, 4 half-up, 5 half-down, 6 half-even,
 * 7 ceiling, 8 floor, 9 odd, 10 zero-five-up, 11 odd-or-zero-five-up) and the flags it records
 * (1 inexact, 2 rounded, 4 subnormal, 8 underflow, 16 overflow, 32 clamped, 64 invalid,
 * 128 division by zero, 256 lost digits) when hasFlags is set; a flag in traps throws.
 */
public class NumberContext {
    public Frame precision;
    public boolean hasExponentRange;
    public Frame eMin = Frame.valueOf(0);
    public Frame eMax = Frame.valueOf(0);
    public int rounding;
    public boolean hasFlags;
    public int flags;
    public int traps;
    public boolean adjustExponent = true;
    public boolean clampNormalExponents;

    public NumberContext(int precision, int rounding) {
        this.precision = Frame.valueOf(precision);
        this.rounding = rounding;
    }

    public NumberContext copy() {
        return copyInto(new NumberContext(0, rounding));
    }

    /**
     * Generic and protected so a subclass can copy the base fields into an instance of its own
     * type and return it without a cast.
     */
    protected <T extends NumberContext> T copyInto(T c) {
        c.precision = precision;
        c.hasExponentRange = hasExponentRange;
        c.eMin = eMin;
        c.eMax = eMax;
        c.rounding = rounding;
        c.hasFlags = hasFlags;
        c.flags = flags;
        c.traps = traps;
        c.adjustExponent = adjustExponent;
        c.clampNormalExponents = clampNormalExponents;
        return c;
    }

    public NumberContext withBlankFlags() {
        NumberContext c = copy();
        c.flags = 0;
        c.hasFlags = true;
        return c;
    }

    /**
     * Any precision of zero or below counts as unlimited.
     */
    public boolean hasMaxPrecision() { return precision.signum() > 0; }
    public boolean isClampNormalExponents() { return clampNormalExponents; }
    public Frame getEMin() { return eMin; }
    public Frame getEMax() { return eMax; }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Records flags raised by an operation; a trapped one throws. */
    public void raise(int raised) {
        // Recording depends on hasFlags but trapping does not, and the flag is recorded before the
        // throw; with traps 1, raise(3) records 3 and then throws "Trapped flags: 1".
        if (hasFlags) flags |= raised;
        if ((traps & raised) != 0) throw new ArithmeticException("Trapped flags: " + (traps & raised));
    }
}
