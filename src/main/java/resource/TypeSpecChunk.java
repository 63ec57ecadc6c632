/*
 * Header values go to Chunk; id and entryCount are public, start at 0 and are set after
 * construction.
 */
package resource;

import chunk.Chunk;

/** Type spec chunk (type 0x202): type id and entry count. */
public class TypeSpecChunk extends Chunk {
    public byte id;
    public int entryCount;

    public TypeSpecChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
