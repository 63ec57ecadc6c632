/*
 * A checked exception that wraps the cause of a failed QR encoding.
 */
package app.codec.qr;

public class QrEncodeException extends Exception {
    public QrEncodeException(Throwable cause) {
        super(cause);
    }
}
