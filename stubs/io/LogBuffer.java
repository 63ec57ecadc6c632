// Stand-in for okio's blackhole sink: everything written to it is dropped.
package io;

import java.io.OutputStream;

public final class LogBuffer extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
