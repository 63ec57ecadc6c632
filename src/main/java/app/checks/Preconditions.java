package app.checks;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {}

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
