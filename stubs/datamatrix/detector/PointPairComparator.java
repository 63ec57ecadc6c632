// Stands in for zxing's ResultPointsAndTransitionsComparator: fewest transitions first.
package datamatrix.detector;

import java.util.Comparator;

public final class PointPairComparator implements Comparator<PointPair> {
    @Override
    public int compare(PointPair a, PointPair b) {
        return Integer.compare(a.transitions, b.transitions);
    }
}
