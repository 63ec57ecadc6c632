/*
 * Holds a BigInteger that subtract and increment replace in place and then return this for
 * chaining, used as a counter such as the exponent that NumberUtils.rescale raises.
 */
package numbers;

import java.math.BigInteger;

/** Mutable integer for exponent and digit-count bookkeeping. */
public final class MutableInteger implements Comparable<MutableInteger> {
    public BigInteger v;

    public MutableInteger(int value) {
        v = BigInteger.valueOf(value);
    }

    public static MutableInteger fromInteger(Frame f) {
        MutableInteger m = new MutableInteger(0);
        m.v = f.v;
        return m;
    }

    public MutableInteger subtract(MutableInteger o) { v = v.subtract(o.v); return this; }
    public MutableInteger increment() { v = v.add(BigInteger.ONE); return this; }
    public int signum() { return v.signum(); }
    /**
     * A Frame taken here keeps its value after later updates, since each update assigns a new
     * BigInteger.
     */
    public Frame toInteger() { return new Frame(v); }
    @Override public int compareTo(MutableInteger o) { return v.compareTo(o.v); }
}
