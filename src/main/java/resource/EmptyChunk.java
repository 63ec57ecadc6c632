/*
 * A Chunk that keeps only its type, header size and chunk size, with no body fields.
 */
package resource;

import chunk.Chunk;

/** A chunk whose body is not read (null chunk or overlayable). */
public class EmptyChunk extends Chunk {
    public EmptyChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
