/*
 * Header values go to Chunk; packageCount stays 0 until set after construction.
 */
package resource;

import chunk.Chunk;

/** Resource table chunk (type 2): how many packages follow. */
public class TableChunk extends Chunk {
    public int packageCount;

    public TableChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
