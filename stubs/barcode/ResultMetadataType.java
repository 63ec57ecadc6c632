// Stands in for zxing's ResultMetadataType under the name the barcode code uses.
package barcode;

public enum ResultMetadataType {
    BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL
}
