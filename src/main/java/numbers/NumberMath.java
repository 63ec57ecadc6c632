/*
 * Pairs a NumberDescriptor with context-aware rounding, a two-operand combine and an ordering for
 * values passed as Object.
 */
package numbers;

/** Arithmetic over one number type, under an optional context. */
public interface NumberMath {
    NumberDescriptor getDescriptor();

    /** value rounded to ctx. */
    Object simplify(Object value, NumberContext ctx);

    Object simplifyWith(Object value, NumberContext ctx);

    Object combine(Object a, Object b, NumberContext ctx);

    int compare(Object a, Object b);
}
