/*
 * Holds one named java.util.logging Logger, shared through a static field.
 */
package app.logging;

import java.util.logging.Logger;

/** The shared java.util.logging logger of the app's helpers. */
public final class LoggerHolder {
    public static final Logger logger = Logger.getLogger("it.wellelix");
}
