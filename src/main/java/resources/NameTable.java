/*
 * Builds one string pool chunk. The constructor encodes every string up front and records each
 * one's byte offset, so size is known before writeTo emits the header, the offset array, the
 * string bytes and the padding, in that order.
 */
package resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** String pool chunk (type 1) of plain strings, UTF-8 or UTF-16 encoded; size is the chunk size. */
public final class NameTable {
    private static final int HEADER_SIZE = 28;
    public final boolean utf8;
    public final int size;
    private final List<byte[]> strings = new ArrayList<>();
    private final int[] offsets;
    private final int padding;

    /**
     * Offsets count from the first string byte. For UTF-8 {"ab"} the string takes 5 bytes, padding
     * is 3 and size is 28 + 4 + 5 + 3 = 40.
     */
    public NameTable(boolean utf8, String[] values) {
        this.utf8 = utf8;
        offsets = new int[values.length];
        int offset = 0;
        for (int i = 0; i < values.length; i++) {
            byte[] b = utf8 ? utf8Bytes(values[i]) : utf16Bytes(values[i]);
            offsets[i] = offset;
            offset += b.length;
            strings.add(b);
        }
        // Rounds the string data up to a multiple of 4; a total that is already a multiple of 4
        // gets 0.
        padding = (4 - offset % 4) % 4;
        size = HEADER_SIZE + values.length * 4 + offset + padding;
    }

    private static byte[] utf8Bytes(String s) {
        // The layout is character count, byte count, the UTF-8 bytes, then one zero byte left by
        // the array's default value.
        byte[] raw = s.getBytes(StandardCharsets.UTF_8), b = new byte[raw.length + 3];
        System.arraycopy(raw, 0, b, 2, raw.length);
        b[0] = (byte) s.length();
        b[1] = (byte) raw.length;
        return b;
    }

    private static byte[] utf16Bytes(String s) {
        // Two bytes of length, two bytes per code unit, and a trailing zero code unit that the
        // array leaves in place.
        byte[] b = new byte[s.length() * 2 + 4];
        System.arraycopy(ByteWriter.shortToBytes((short) s.length()), 0, b, 0, 2);
        for (int i = 0; i < s.length(); i++) System.arraycopy(ByteWriter.charToBytes(s.charAt(i)), 0, b, i * 2 + 2, 2);
        return b;
    }

    public void writeTo(ByteArrayOutputStream out) throws IOException {
        new Header2((short) 1, (short) HEADER_SIZE, size).writeTo(out);
        out.write(ByteWriter.intToBytes(offsets.length));
        out.write(ByteWriter.intToBytes(0));
        out.write(ByteWriter.intToBytes(utf8 ? 0x100 : 0));
        // Strings begin right after this 28-byte header and the 4-byte offset array.
        out.write(ByteWriter.intToBytes(HEADER_SIZE + offsets.length * 4));
        out.write(ByteWriter.intToBytes(0));
        for (int o : offsets) out.write(ByteWriter.intToBytes(o));
        for (byte[] s : strings) out.write(s);
        out.write(new byte[padding]);
    }
}
