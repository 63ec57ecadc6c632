// Stands in for zxing's NotFoundException under the name the barcode code uses.
package barcode;

public final class NotFoundException extends ReaderException {
    public static final NotFoundException INSTANCE = new NotFoundException();
}
