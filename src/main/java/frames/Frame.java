/*
 * An immutable frame record, ordered by position.
 */
package frames;

/** A cached frame: its position and, when known, its index (-1 without one). */
public class Frame {
    public final long position;
    public final int index;

    public Frame(long position, int index) {
        this.position = position;
        this.index = index;
    }

    public boolean hasIndex() {
        // Any negative index counts as no index, not only -1.
        return index >= 0;
    }

    public int getIndex() {
        return index;
    }

    public int compareWith(Frame other) {
        // Compares by position only, so two frames at the same position compare as 0 whatever
        // their indexes.
        return Long.compare(position, other.position);
    }
}
