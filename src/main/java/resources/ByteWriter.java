/*
 * Encodes numbers as little-endian bytes for Header2 and NameTable, and holds the color type id
 * and entry order that the table builders share.
 */
package resources;

import java.util.Comparator;

import it.wellelix.R;

/** Little-endian encoders and constants for writing a compiled resource table. */
public final class ByteWriter {
    /** The type id of color resources (the middle byte of a color's resource id). */
    public static final byte TYPE_ID = (byte) ((R.color.accent_color >> 16) & 0xFF);
    /** Orders entries by entry id. */
    public static final Comparator<Entry> ENTRY_ORDER = (a, b) -> a.entryId - b.entryId;

    private ByteWriter() {}

    /**
     * Writes the lowest byte first: 0x12345678 becomes 78 56 34 12.
     */
    public static byte[] intToBytes(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    public static byte[] shortToBytes(short v) {
        return new byte[]{(byte) v, (byte) (v >> 8)};
    }

    public static byte[] charToBytes(char c) {
        return shortToBytes((short) c);
    }
}
