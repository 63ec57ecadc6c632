/*
 * Lets generic arithmetic split a value into mantissa, exponent and flags, rebuild one through
 * createNew, scale by radix powers and start a rounding accumulator.
 */
package numbers;

/** Describes a number type to the generic arithmetic: its radix, parts and constructor. */
public interface NumberDescriptor {
    int getRadix();

    int getFlags(Object value);

    Frame getMantissa(Object value);

    Frame getExponent(Object value);

    Object createNew(Frame mantissa, Frame exponent, int flags);

    Frame multiplyByRadixPower(Frame value, MutableInteger power);

    RoundResult createShiftAccumulator(Frame value);

    Object zero();
}
