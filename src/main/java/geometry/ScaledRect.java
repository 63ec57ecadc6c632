/*
 * An immutable holder of six floats fixed at construction.
 */
package geometry;

/** Fit-mode result: start/end scales and the current start and end sizes. */
public final class ScaledRect {
    public final float startScale;
    public final float endScale;
    public final float startWidth;
    public final float start;
    public final float endWidth;
    public final float end;

    /**
     * startHeight and endHeight go into the fields named start and end, so those two fields hold
     * heights, not positions.
     */
    public ScaledRect(float startScale, float endScale, float startWidth, float startHeight, float endWidth, float endHeight) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startWidth = startWidth;
        this.start = startHeight;
        this.endWidth = endWidth;
        this.end = endHeight;
    }
}
