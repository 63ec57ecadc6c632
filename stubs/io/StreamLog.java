// Stand-in for okio.Okio's logger.
package io;

import java.util.logging.Logger;

public final class StreamLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private StreamLog() {}
}
