/*
 * Lets rounding code ask a shifted value for its length in digits, returned as a mutable counter.
 */
package numbers;

/** A value being shifted for rounding: reports how many digits it has. */
public interface RoundResult {
    MutableInteger getDigitLength();
}
