/*
 * Uses the same lookup-table scheme as EaseInterpolator, but with a first control point of 0.4, so
 * the motion starts more slowly.
 */
package app.anim;

/** Fast-out-slow-in easing (cubic 0.4, 0, 0.2, 1) read from a lookup table. */
public final class b_2 extends LookupInterpolator {
    public b_2() {
        super(EaseInterpolator.cubicTable(0.4f, 0f, 0.2f, 1f));
    }
}
