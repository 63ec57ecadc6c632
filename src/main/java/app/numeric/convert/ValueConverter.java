/*
 * Each method maps an input of the converter's kind to the library type named by its return type.
 */
package app.numeric.convert;

import numbers.Extended;
import numbers.Frame;
import numbers.Rational;
import numbers.Real;

/** Converts values of one number kind to the library's exact types. */
public interface ValueConverter {
    Extended wrapValue(Object value);

    Real toExactValue(Object value);

    Frame toBigInteger(Object value);

    Rational toBigDecimal(Object value);
}
