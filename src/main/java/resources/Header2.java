/*
 * Writes the 8-byte header that starts every chunk of the table, little-endian through ByteWriter.
 */
package resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Chunk header of a compiled resource table: type, header size and whole chunk size. */
public final class Header2 {
    public final short type;
    public final short headerSize;
    public final int size;

    public Header2(short type, short headerSize, int size) {
        this.type = type;
        this.headerSize = headerSize;
        this.size = size;
    }

    /**
     * Field order is fixed: type, then header size, then total size, so NameTable's header with
     * type 1 and header size 28 begins 01 00 1C 00.
     */
    public void writeTo(ByteArrayOutputStream out) throws IOException {
        out.write(ByteWriter.shortToBytes(type));
        out.write(ByteWriter.shortToBytes(headerSize));
        out.write(ByteWriter.intToBytes(size));
    }
}
