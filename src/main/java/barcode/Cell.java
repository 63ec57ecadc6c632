/*
 * Mutable record of one detected codeword or of the barcode's metadata. row starts at -1 until
 * updateRow or whoever fills in the metadata sets it.
 */
package barcode;

/**
 * A PDF417 codeword found in the image (start/end columns, bucket, value, row; row -1 until known),
 * or, for the metadata cell, the barcode's layout: columnCount, row (row count), upperRows,
 * lowerRows and errorLevel.
 */
public class Cell {
    public int start;
    public int end;
    public int bucket;
    public int value;
    public int row = -1;
    public int columnCount;
    public int upperRows;
    public int lowerRows;
    public int errorLevel;

    public Cell(int start, int end, int bucket, int value) {
        this.start = start;
        this.end = end;
        this.bucket = bucket;
        this.value = value;
    }

    /** Row number as a row-indicator codeword encodes it. */
    public void updateRow() {
        // For example, value 65 and bucket 6 give 65 / 30 = 2, times 3 is 6, plus 6 / 3 = 2, so
        // row is 8. Integer division drops the remainders.
        row = (value / 30) * 3 + bucket / 3;
    }
}
