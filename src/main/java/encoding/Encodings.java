/*
 * Holds the one charset constant; the private constructor prevents instances.
 */
package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Text encodings of binary resource data. */
public final class Encodings {
    /** Package names in a resource table are UTF-16LE. */
    public static final Charset CHARSET = StandardCharsets.UTF_16LE;

    private Encodings() {}
}
