// Stand-in for the flex clamp of androidx.work's WorkSpec (Kotlin coerceIn).
package store;

public final class FlexCalculator {
    private FlexCalculator() {}

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }
}
