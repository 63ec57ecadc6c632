/*
 * Declares conversions among Frame integers, Scale factors and RoundResult accumulators for
 * exponent and rounding work, plus a step that turns a Firebase ComponentRegistrar into a raw
 * List.
 */
package numbers;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Exponent and shift helpers of a number kind (and a registrar's component list pass). */
public interface Converter {
    Frame reduceExponent(Frame exponent, Scale scale);

    Scale toSmallInteger(Frame value);

    RoundResult createFromValue(Frame value);

    RoundResult createRounding(BigInt value, int lastDiscarded, int olderDiscarded);

    List processComponents(ComponentRegistrar registrar);
}
