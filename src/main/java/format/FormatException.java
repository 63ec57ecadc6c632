/*
 * An unchecked exception, so parsers can throw it without declaring it; the message carries the
 * detail.
 */
package format;

/** Thrown when binary resource data does not have the expected layout. */
public class FormatException extends RuntimeException {
    public FormatException(String message) {
        super(message);
    }
}
