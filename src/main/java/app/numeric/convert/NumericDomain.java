/*
 * Splits one number kind into parts and rebuilds it. The getters read a value's pieces, flags and
 * precision, the create methods rebuild from Frame or BigInt pairs, and getKind tags the
 * implementation.
 */
package app.numeric.convert;

import numbers.BigInt;
import numbers.Frame;

/** Parts and constructors of the decimal Real type. */
public interface NumericDomain {
    Object zero();

    Frame extractNumerator(Object value);

    Frame getSignificand(Object value);

    BigInt getMantissa(Object value);

    BigInt getNumeratorPart(Object value);

    int getFlags(Object value);

    int getPrecision(Object value);

    Object createFromParts(Frame mantissa, Frame exponent, int flags);

    Object createFromPair(BigInt mantissa, BigInt exponent, int flags);

    int getKind();
}
