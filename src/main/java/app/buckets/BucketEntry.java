/*
 * An immutable level and text pair; the meaning of the level values is up to the code that logs
 * them.
 */
package app.buckets;

/** One logged event kept in a bucket: its level and text. */
public final class BucketEntry {
    public final int level;
    public final String text;

    public BucketEntry(int level, String text) {
        this.level = level;
        this.text = text;
    }
}
