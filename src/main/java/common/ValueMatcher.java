/*
 * A static equality test: two nulls match, and null never matches a non-null value.
 */
package common;

/** Null-safe equality (Objects.equal style). */
public final class ValueMatcher {
    private ValueMatcher() {
    }

    public static boolean matches(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
