// Stands in for zxing's BarcodeFormat under the name the barcode code uses.
package barcode;

public enum BarcodeFormat {
    DATA_MATRIX, QR_CODE
}
