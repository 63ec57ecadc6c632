/*
 * Adds a mutable entry count to the type and sizes that Chunk keeps.
 */
package resource;

import chunk.Chunk;

/** Library chunk (type 0x203): how many shared-library entries follow. */
public class LibraryChunk extends Chunk {
    public int count;

    public LibraryChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
