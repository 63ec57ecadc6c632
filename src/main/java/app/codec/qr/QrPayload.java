/*
 * An immutable holder of one text value, set once at construction.
 */
package app.codec.qr;

/** The text read from a scanned or decoded code. */
public final class QrPayload {
    public final String text;

    public QrPayload(String text) {
        this.text = text;
    }
}
