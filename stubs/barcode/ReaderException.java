// Stands in for zxing's ReaderException, the base of the barcode reader exceptions.
package barcode;

public abstract class ReaderException extends Exception {
    ReaderException() {
        super(null, null, false, false);
    }
}
