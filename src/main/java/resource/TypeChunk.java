/*
 * Header values go to Chunk; id, entryCount, entriesStart and config are set by callers
 * afterwards, config staying null until then.
 */
package resource;

import chunk.Chunk;

/** Type chunk (type 0x201): type id, entry count, where entries start and the configuration. */
public class TypeChunk extends Chunk {
    public byte id;
    public int entryCount;
    public int entriesStart;
    public ResourceConfig config;

    public TypeChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
