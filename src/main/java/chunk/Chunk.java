/*
 * An immutable record of the three header values read at the start of a chunk. Subclasses add the
 * fields of particular chunk types.
 */
package chunk;

/** Header of a chunk in a compiled resource table: its type, header size and total size. */
public class Chunk {
    public final int type;
    public final int headerSize;
    public final int chunkSize;

    public Chunk(int type, int headerSize, int chunkSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }
}
