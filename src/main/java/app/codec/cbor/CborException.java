/*
 * A checked exception thrown when CBOR input is missing, truncated or malformed.
 */
package app.codec.cbor;

public class CborException extends Exception {
    public CborException(String message) {
        super(message);
    }
}
