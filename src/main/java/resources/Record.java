/*
 * Assembles a package chunk from a key and its color entries: two UTF-8 string pools, spec holding
 * the type spec and the type chunk, and a header whose size sums them all.
 */
package resources;

import java.util.List;

import ipc.MessengerIpcClient;
import table.TableBuilder;

/**
 * Package chunk (type 0x200) of color resources: the package (key), its type names (nameTable:
 * "?1".."?n" with "color" at the color type id), its key names and the type spec with its type chunk.
 */
public final class Record {
    private static final int HEADER_SIZE = 288;
    public final Key key;
    public final NameTable nameTable;
    public final NameTable keyTable;
    public final MessengerIpcClient spec;
    public final Header2 header;

    public Record(Key key, List<Entry> entries) {
        this.key = key;
        // With TYPE_ID 6 the pool is "?1" to "?5" and then "color", so the color name sits at
        // index TYPE_ID - 1.
        String[] types = new String[ByteWriter.TYPE_ID];
        for (int i = 0; i < types.length; i++) types[i] = "?" + (i + 1);
        types[types.length - 1] = "color";
        nameTable = new NameTable(true, types);
        // Keys keep list order, so entry i has key index i, which is the index TableBuilder
        // stores.
        String[] keys = new String[entries.size()];
        for (int i = 0; i < keys.length; i++) keys[i] = entries.get(i).name;
        keyTable = new NameTable(true, keys);
        spec = new MessengerIpcClient(entries);
        // This must come last, because getSize reads both pools and spec.
        header = new Header2((short) 0x200, (short) HEADER_SIZE, getSize());
    }

    public int getSize() {
        return HEADER_SIZE + nameTable.size + keyTable.size + ((Header2) spec.primary).size
                + ((Header2) ((TableBuilder) spec.extra).header).size;
    }
}
