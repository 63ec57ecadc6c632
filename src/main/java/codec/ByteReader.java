/*
 * Reads big-endian integers one byte at a time from an in-memory stream. A single pushed-back byte
 * is served before the stream, and a counter tracks bytes consumed.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ByteReader {
    public final InputStream input;
    public int pushedBack = -2;
    public boolean hasPushedBack = false;
    public long position = 0L;

    public ByteReader(ByteArrayInputStream input) {
        this.input = input;
    }

    public byte readByte() throws IOException {
        int b;
        if (this.hasPushedBack) {
            this.hasPushedBack = false;
            b = this.pushedBack;
        } else {
            b = this.input.read();
        }

        // A negative value means the stream is exhausted. position only grows for bytes actually
        // returned, but bytes read before an EOF inside readInt, readLong or readShort are lost.
        if (b < 0) {
            throw new EOFException("No more bytes in input stream");
        } else {
            ++this.position;
            return (byte) b;
        }
    }

    public int readInt() throws IOException {
        // Operands are evaluated left to right, so the first byte read is the most significant: 00
        // 00 01 02 gives 258.
        return (this.readByte() & 255) << 24
                | (this.readByte() & 255) << 16
                | (this.readByte() & 255) << 8
                | this.readByte() & 255;
    }

    public long readLong() throws IOException {
        // Each byte is widened to long before shifting, because an int shift of 32 or more would
        // wrap modulo 32.
        return (long) (this.readByte() & 255) << 56
                | (long) (this.readByte() & 255) << 48
                | (long) (this.readByte() & 255) << 40
                | (long) (this.readByte() & 255) << 32
                | (long) (this.readByte() & 255) << 24
                | (long) (this.readByte() & 255) << 16
                | (long) (this.readByte() & 255) << 8
                | (long) (this.readByte() & 255);
    }

    public short readShort() throws IOException {
        return (short) (
                (short) ((this.readByte() & 255) << 8)
                        | (short) (this.readByte() & 255)
        );
    }
}
