/*
 * An immutable triple of ints, each set once in the constructor.
 */
package entries;

/** Three ints: a count, a key index and a value (a resource table entry, or session limits). */
public class SegmentEntry {
    public final int count;
    public final int keyIndex;
    public final int value;

    public SegmentEntry(int count, int keyIndex, int value) {
        this.count = count;
        this.keyIndex = keyIndex;
        this.value = value;
    }
}
