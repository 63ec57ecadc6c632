/*
 * Adds three shared presets and a typed copy to NumberContext; all three presets use rounding code
 * 6.
 */
package numbers;

/** A NumberContext with the library's preset contexts. */
public class Context extends NumberContext {
    /** 34 decimal digits, half-even (for decimal results). */
    public static final Context DEFAULT = new Context(34, 6);
    /** 53 bits, half-even (for binary results, like a double). */
    public static final Context BASE = new Context(53, 6);
    /** No precision limit: exact results only. */
    public static final Context UNLIMITED = new Context(0, 6);

    public Context(int precision, int rounding) {
        super(precision, rounding);
    }

    @Override
    public Context copy() {
        // Starts from a fresh Context with precision 0 and this context's rounding, then returns
        // what copyInto makes of it.
        return copyInto(new Context(0, rounding));
    }

    public boolean isEnabled() {
        // Reports enabled exactly when hasMaxPrecision is true for this context.
        return hasMaxPrecision();
    }
}
