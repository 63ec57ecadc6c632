/*
 * Static checks that throw at once with the given message.
 */
package checks;

/** Argument and null checks with a message. */
public final class Preconditions {
    /**
     * Returns the value unchanged so the check can be used inline. A null message becomes the text
     * "null" through String.valueOf.
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
