// Stands in for zxing's FormatException under the name the barcode code uses.
package barcode;

public final class FormatException extends ReaderException {
    public static final FormatException INSTANCE = new FormatException();
}
