/*
 * OutputStream adapter over either a FileOutputStream (kind 0) or a T6.OkioSink (kind 1), picked
 * by the constructor used. Single bytes and array ranges go to whichever sink is held. Whole-array
 * writes go straight to the file for kind 0. For kind 1 they go through OutputStream's default,
 * which calls the ranged write and so reaches the OkioSink.
 */
package app.datastore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final int kind; public final Object sink;

    public SinkOutputStream(final T6.OkioSink okioSink) {
        super();
        this.kind = 1; this.sink = okioSink;
    }

    public SinkOutputStream(final FileOutputStream fileOutputStream) { super(); this.kind = 0; this.sink = fileOutputStream; }

    @Override
    public void close() {
        // Neither kind closes its sink, so the wrapped stream stays open after close.
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }
    @Override
    public void flush() throws IOException {
        // Only the file stream is flushed; for kind 1 this does nothing.
        switch (this.kind) {
            case 0:
                ((FileOutputStream)this.sink).flush();
                return;
            default:
        }
    }
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return ((T6.OkioSink) (this.sink)) + ".outputStream()";
            default:
        }
        return super.toString();
    }
    @Override
    public void write(final int n) throws IOException {
        // The narrowing cast keeps the low 8 bits, so 0x1FF writes 0xFF.
        switch (this.kind) {
            case 1:
                ((T6.OkioSink) this.sink).writeByte((byte) n);
                return;
            default:
        }
        ((FileOutputStream)this.sink).write(n);
    }
    @Override
    public void write(final byte[] array) throws IOException {
        switch (this.kind) {
            case 0:
                r5.ItemUtils.checkNotNullParameter(array, "b");
                ((FileOutputStream) this.sink).write(array);
                return;
            default:
        }
        super.write(array);
    }
    @Override
    public void write(final byte[] array, final int n, final int n2) throws IOException {
        switch (this.kind) {
            case 0:
                r5.ItemUtils.checkNotNullParameter(array, "bytes");
                ((FileOutputStream) this.sink).write(array, n, n2);
                return;
            default:
        }
        ((T6.OkioSink) this.sink).write(array, n, n2);
    }
}
