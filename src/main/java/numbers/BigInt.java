/*
 * Holds the value in small while kind is 0, the default the constructor leaves, or in frame once
 * ofFrame sets kind 2; every reader branches on kind.
 */
package numbers;

/** Integer kept as an int while it fits (kind 0) or as a Frame (kind 2). */
public final class BigInt {
    public int kind;
    public int small;
    public Frame frame;

    public BigInt(int value) {
        this.small = value;
    }

    public static BigInt ofFrame(Frame f) {
        // A Frame whose bitLength is below 32 is stored small, so this factory never makes a kind
        // 2 value from such a frame.
        if (f.bitLength() < 32) return new BigInt(f.v.intValue());
        BigInt b = new BigInt(0);
        b.kind = 2;
        b.frame = f;
        return b;
    }

    public boolean isSmall() { return kind == 0; }
    public int intValue() { return kind == 0 ? small : frame.intValue(); }
    public Frame toFrame() { return kind == 0 ? Frame.valueOf(small) : frame; }
    @Override public String toString() { return toFrame().toString(); }
}
