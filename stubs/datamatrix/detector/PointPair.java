// Stands in for zxing's Data Matrix detector's ResultPointsAndTransitions.
package datamatrix.detector;

import barcode.Bound;

public final class PointPair {
    public final Bound from;
    public final Bound to;
    public final int transitions;

    public PointPair(Bound from, Bound to, int transitions) {
        this.from = from;
        this.to = to;
        this.transitions = transitions;
    }
}
