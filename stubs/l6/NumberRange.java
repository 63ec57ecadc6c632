// Stand-in for kotlin.ranges.IntRange.
package l6;

public final class NumberRange extends NumberProgression {
    public NumberRange(int first, int last) {
        super(first, last);
    }
}
