/*
 * Wraps an immutable BigInteger so the number classes share one integer type. Every arithmetic
 * method returns a new Frame, and equality, hashing, ordering and text all come straight from the
 * wrapped value.
 */
package numbers;

import java.math.BigInteger;

/** Immutable arbitrary-precision integer (the number library's integer type). */
public final class Frame implements Comparable<Frame> {
    public final BigInteger v;

    public Frame(BigInteger v) {
        this.v = v;
    }

    public static Frame valueOf(long n) {
        return new Frame(BigInteger.valueOf(n));
    }

    public static Frame fromLong(long n) {
        return valueOf(n);
    }

    /** Little-endian two's complement bytes, as the IEEE decoders lay them out. */
    public static Frame fromBytes(byte[] bytes) {
        // The bytes are reversed into big-endian order because BigInteger's byte constructor reads
        // the sign from the first byte; {0x01, 0x80} becomes {0x80, 0x01}, which is -32767.
        byte[] be = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) be[i] = bytes[bytes.length - 1 - i];
        // BigInteger rejects an empty array, so zero length maps to ZERO here.
        return new Frame(bytes.length == 0 ? BigInteger.ZERO : new BigInteger(be));
    }

    public int signum() { return v.signum(); }
    public boolean isZero() { return v.signum() == 0; }
    public Frame negate() { return new Frame(v.negate()); }
    /**
     * Returns this unchanged for zero and positive values; only a negative value allocates.
     */
    public Frame abs() { return v.signum() < 0 ? negate() : this; }
    public Frame add(Frame o) { return new Frame(v.add(o.v)); }
    public Frame subtract(Frame o) { return new Frame(v.subtract(o.v)); }
    /** Truncating division. */
    public Frame divide(Frame o) { return new Frame(v.divide(o.v)); }
    /**
     * The remainder takes the dividend's sign: -7 rem 2 is -1, matching divide's -3.
     */
    public Frame remainder(Frame o) { return new Frame(v.remainder(o.v)); }
    public Frame shiftLeft(int n) { return new Frame(v.shiftLeft(n)); }
    public Frame shiftRight(int n) { return new Frame(v.shiftRight(n)); }
    public boolean testBit(int n) { return v.testBit(n); }
    /** Bits needed for the value without its sign. */
    public int bitLength() { return v.bitLength(); }
    /** floor(log2(|this|)); the value must not be zero. */
    public int floorLog2() { return v.abs().bitLength() - 1; }
    /**
     * Throws ArithmeticException when the value does not fit in an int, rather than dropping high
     * bits.
     */
    public int intValue() { return v.intValueExact(); }

    @Override public int compareTo(Frame o) { return v.compareTo(o.v); }
    @Override public boolean equals(Object o) { return o instanceof Frame && ((Frame) o).v.equals(v); }
    @Override public int hashCode() { return v.hashCode(); }
    @Override public String toString() { return v.toString(); }
}
