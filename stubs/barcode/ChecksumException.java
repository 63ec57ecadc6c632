// Stands in for zxing's ChecksumException under the name the barcode code uses.
package barcode;

public final class ChecksumException extends ReaderException {
    public static final ChecksumException INSTANCE = new ChecksumException();
}
