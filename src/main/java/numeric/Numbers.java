/*
 * Narrows a long to int, throwing ArithmeticException instead of wrapping: 2147483648 throws,
 * while 2147483647 passes.
 */
package numeric;

/** Checked numeric narrowing. */
public final class Numbers {
    private Numbers() {}

    /** The value as an int; throws if it does not fit. */
    public static int toIntChecked(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) throw new ArithmeticException("Value out of int range: " + value);
        return (int) value;
    }
}
