// Stands in for zxing's DecodeHintType under the name the barcode code uses.
package barcode;

public enum DecodeHintType {
    PURE_BARCODE
}
