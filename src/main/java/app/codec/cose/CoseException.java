/*
 * A checked exception for input that is not a well-formed COSE_Sign1 message.
 */
package app.codec.cose;

public class CoseException extends Exception {
    public CoseException(String message) {
        super(message);
    }
}
