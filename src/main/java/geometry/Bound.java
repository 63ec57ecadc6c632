/*
 * Passes both coordinates to barcode.Bound and also keeps y as position.
 */
package geometry;

/** A corner of a barcode's bounding box; position is its row (y). */
public class Bound extends barcode.Bound {
    public final float position;

    public Bound(float x, float y) {
        super(x, y);
        this.position = y;
    }
}
