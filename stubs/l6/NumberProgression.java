// Stand-in for kotlin.ranges.IntProgression (first and last, inclusive).
package l6;

/**
 * Unlike IntProgression, this has no step.
 */
public class NumberProgression {
    public final int first;
    public final int last;

    public NumberProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
