/*
 * Wraps the InputStream an image load reads from; it keeps the stream without reading or closing
 * it.
 */
package io;

import java.io.InputStream;

/** The byte stream an image load reads from (the loader's source form). */
public class DataSource {
    public final InputStream stream;

    public DataSource(InputStream stream) {
        this.stream = stream;
    }
}
