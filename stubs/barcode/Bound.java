// Stands in for zxing's ResultPoint under the name the barcode code uses (x, y kept as fields).
package barcode;

import com.google.zxing.ResultPoint;

public class Bound extends ResultPoint {
    public final float x;
    public final float y;

    public Bound(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    public static Bound of(ResultPoint p) {
        return p instanceof Bound ? (Bound) p : new Bound(p.getX(), p.getY());
    }
}
