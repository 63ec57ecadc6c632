/*
 * An access-ordered LinkedHashMap does all the storage, and this class only adds a weight rule and
 * a lock. Every read and write locks on the map itself. After each put, the map's
 * removeEldestEntry hook weighs the whole map through total().
 */
package cache;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache. Bitmaps count by their byte size, anything else (map tiles) as one
 * unit; the eldest entries go once the total passes the capacity.
 */
public class MemoryCache {
    /**
     * This is a weight limit, not an entry count: total() must go above it before anything is
     * evicted.
     */
    public final int capacity;
    public final LinkedHashMap<Object, Object> entries;

    public MemoryCache(int capacity) {
        this.capacity = capacity;
        // The third argument true makes the order follow access, so a get moves the entry to the
        // newest end.
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                // LinkedHashMap asks this once after each insertion, so a put drops at most the
                // single eldest entry, and size() > 1 always keeps at least one entry. For
                // example, with capacity 10, ten tiles weigh 10 and stay, and an eleventh makes 11
                // and evicts the eldest.
                return total() > MemoryCache.this.capacity && size() > 1;
            }
        };
    }

    private int total() {
        int sum = 0;
        // Each call walks every value, so one put costs time linear in the entry count.
        for (Object v : entries.values()) sum += v instanceof Bitmap ? ((Bitmap) v).getByteCount() : 1;
        return sum;
    }

    /**
     * Locks the map because an access-ordered get also changes the entry order.
     */
    public Object get(Object key) {
        synchronized (entries) {
            return entries.get(key);
        }
    }

    public void put(Object key, Object value) {
        synchronized (entries) {
            entries.put(key, value);
        }
    }
}
