// Stand-in for okio's BufferedSink as SinkOutputStream writes to it: wraps a real okio.BufferedSink.
package T6;

import java.io.IOException;

import okio.BufferedSink;

public final class OkioSink {
    private final BufferedSink sink;

    public OkioSink(BufferedSink sink) {
        this.sink = sink;
    }

    public void writeByte(int b) throws IOException {
        sink.writeByte(b);
    }

    public void write(byte[] bytes, int offset, int count) throws IOException {
        sink.write(bytes, offset, count);
    }

    @Override
    public String toString() {
        return sink.toString();
    }
}
