/*
 * A checked exception carrying only a message about the overlay failure.
 */
package overlay;

/** An ad overlay that could not be opened. */
public class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
