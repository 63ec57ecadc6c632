/*
 * Precomputes a type chunk from color entries. Entries keep list order while offsets are handed
 * out in id order, so the list must be sorted by entryId (ENTRY_ORDER) and ids must hold exactly
 * its entry ids.
 */
package table;

import java.util.List;
import java.util.Set;

import entries.SegmentEntry;
import resources.Entry;
import resources.Header2;

/**
 * The type chunk of a resource table: header (type 0x0201, header size 84, total size), entryCount, offsets (one
 * per id, -1 where the id has no entry, else its entry's offset at 16 bytes each), config (a 64-byte default
 * configuration) and entries (each entry's key index - its place in the list, as the key pool is built - and value).
 */
public final class TableBuilder {
    public final Object header;
    public final int entryCount;
    public final Object offsets;
    public final Object config;
    public final Object entries;

    public TableBuilder(List<Entry> list, Set ids, int count) {
        entryCount = count;
        int[] offs = new int[count];
        SegmentEntry[] out = new SegmentEntry[list.size()];
        for (int i = 0; i < list.size(); i++) out[i] = new SegmentEntry(list.get(i).entryId, i, list.get(i).value);
        // Boxing id as a Short matches Short elements, which an Integer key would never equal.
        // With count 4 and ids {0, 2, 3}, offs becomes [0, -1, 16, 32].
        for (int id = 0, n = 0; id < count; id++) offs[id] = ids.contains((short) id) ? 16 * n++ : -1;
        byte[] conf = new byte[64];
        conf[0] = 64;
        offsets = offs;
        config = conf;
        entries = out;
        // The size is 84 + 4 per id + 16 per entry, so count 4 with 3 entries gives 148.
        header = new Header2((short) 513, (short) 84, 84 + count * 4 + out.length * 16);
    }
}
