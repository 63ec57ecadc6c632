/*
 * Implementations decide validity, wholeness and sign for their own kind of number.
 */
package traits;

/** Whole-number tests and sign of a number kind's values. */
public interface NumberLike {
    boolean isValid(Object value);

    boolean isWhole(Object value);

    /** -1, 0 or 1, and 2 for NaN. */
    int signum(Object value);
}
