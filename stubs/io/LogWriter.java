// Stand-in for okio's BufferedSink over a sink (the cache journal writer), as a UTF-8 writer.
package io;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public final class LogWriter extends BufferedWriter {
    public LogWriter(OutputStream sink) {
        super(new OutputStreamWriter(sink, StandardCharsets.UTF_8));
    }
}
