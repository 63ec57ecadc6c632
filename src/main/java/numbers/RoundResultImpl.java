/*
 * Holds a non-negative binary value with sticky indicators for the bits already dropped.
 * getDigitLength measures the bit length of whichever form, small or big, isSmall selects.
 */
package numbers;

import java.math.BigInteger;

/**
 * Binary shift accumulator: the value (a small int in smallShift when isSmall, else value), the
 * last discarded bit (rounding) and whether older discarded bits were set (sign), as 0 or 1.
 */
public final class RoundResultImpl implements RoundResult {
    public Frame value;
    public int smallShift;
    public boolean isSmall;
    public Scale scaleInfo;
    public int rounding;
    public int sign;

    public RoundResultImpl() {}

    public RoundResultImpl(Frame value, int lastDiscarded, int olderDiscarded) {
        if (value.signum() < 0) throw new IllegalArgumentException("bigint is negative");
        this.value = value;
        // Any non-zero input collapses to 1, so callers may pass the raw discarded bits.
        this.rounding = lastDiscarded == 0 ? 0 : 1;
        this.sign = olderDiscarded == 0 ? 0 : 1;
    }

    @Override
    public MutableInteger getDigitLength() {
        BigInteger v = isSmall ? BigInteger.valueOf(smallShift) : value.v;
        // Zero counts as one digit, and 5 (101) gives 3.
        return new MutableInteger(Math.max(1, v.bitLength()));
    }
}
