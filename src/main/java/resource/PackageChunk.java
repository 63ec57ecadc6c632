/*
 * Value holder for a parsed package chunk: the constructor hands the header values to Chunk, and
 * callers set id and both pool offsets afterwards.
 */
package resource;

import chunk.Chunk;

/** Package chunk (type 0x200): package id and offsets of its type and key string pools. */
public class PackageChunk extends Chunk {
    public int id;
    public int typeStrings;
    public int keyStrings;

    public PackageChunk(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
