/*
 * Wraps one shift count that getDigits, getShift and getExponent all return, and isPowerOfTwo
 * always reports true.
 */
package numbers;

/** A power-of-two scale factor 2^shift. */
public final class Scale {
    public final int shift;

    public Scale(int shift) {
        this.shift = shift;
    }

    public int getDigits() { return shift; }
    public int getShift() { return shift; }
    public int getExponent() { return shift; }
    public boolean isPowerOfTwo() { return true; }
}
