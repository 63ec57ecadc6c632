/*
 * Builds a 201-entry table of a cubic Bezier easing curve and passes it to LookupInterpolator.
 * cubicTable is also used by b_2.
 */
package app.anim;

/** Linear-out-slow-in easing (cubic 0, 0, 0.2, 1) read from a lookup table. */
public final class EaseInterpolator extends LookupInterpolator {
    public EaseInterpolator() {
        super(cubicTable(0f, 0f, 0.2f, 1f));
    }

    /** 201 samples of the cubic Bezier easing from (0,0) to (1,1) with control points (x1,y1), (x2,y2). */
    static float[] cubicTable(float x1, float y1, float x2, float y2) {
        float[] table = new float[201];
        for (int i = 0; i < table.length; i++) {
            // For each x in steps of 1/200, bisection searches for the t at which the curve's x
            // coordinate equals x. Forty halvings shrink the interval far below float precision.
            float x = i / 200f, lo = 0f, hi = 1f, t = x;
            for (int k = 0; k < 40; k++) {
                t = (lo + hi) / 2f;
                if (bezier(t, x1, x2) < x) lo = t;
                else hi = t;
            }
            // Each entry stores the y coordinate at that t. For example, entry 200 has x 1, so t
            // tends to 1 and the stored value to 1.
            table[i] = bezier(t, y1, y2);
        }
        return table;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        // Computes one Bezier coordinate with fixed end points 0 and 1: 3u²t·p1 + 3ut²·p2 + t³.
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
