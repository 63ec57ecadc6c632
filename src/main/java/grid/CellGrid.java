/*
 * Builds a TypedHolder from the bounding box and filters row-indicator codewords against the
 * barcode metadata. cells and bounds point to the holder's source and target.
 */
package grid;

import barcode.Cell;
import com.google.android.material.timepicker.j_2;

import app.store.TypedHolder;

/** A PDF417 row-indicator column (left or right) of codewords within a bounding box. */
public class CellGrid extends TypedHolder {
    /**
     * True for the left column; the right column shifts its row check by 2.
     */
    public final boolean left;
    public final Object cells;
    public final Object bounds;

    public CellGrid(j_2 box, boolean left) {
        super(box);
        this.left = left;
        this.cells = source;
        this.bounds = target;
    }

    /** Slot of an image row in the cell table. */
    public int toIndex(int imageRow) {
        // Delegates to the holder's indexOf.
        return indexOf(imageRow);
    }

    /** Clears cells whose row indicator value disagrees with the barcode metadata. */
    public void filterCells(Cell[] cells, Cell metadata) {
        // The cells parameter shadows the field, so the pass works only on the array given,
        // nulling rejected entries in place.
        for (int i = 0; i < cells.length; i++) {
            Cell cell = cells[i];
            if (cell == null) continue;
            int indicator = cell.value % 30;
            int row = cell.row;
            // Rows beyond the metadata's row are dropped before any other check.
            if (row > metadata.row) {
                cells[i] = null;
                continue;
            }
            if (!left) row += 2;
            boolean ok;
            // For example, a left cell in row 4 with value 61 gives indicator 1. Since 4 % 3 is 1,
            // it stays only if errorLevel is 0 and lowerRows is 1. On the right, row 4 becomes 6,
            // so it stays only if upperRows is 4.
            switch (row % 3) {
                case 0: ok = indicator * 3 + 1 == metadata.upperRows; break;
                case 1: ok = indicator / 3 == metadata.errorLevel && indicator % 3 == metadata.lowerRows; break;
                default: ok = indicator + 1 == metadata.columnCount;
            }
            if (!ok) cells[i] = null;
        }
    }
}
