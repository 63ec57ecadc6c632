// Stand-in for kotlin.collections.CollectionsKt: toSet, and collectionSizeOrDefault (a collection's size, else the
// default).
package kotlin.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static Set toSet(Iterable<?> items) {
        Set<Object> set = new LinkedHashSet<>();
        for (Object o : items) {
            set.add(o);
        }
        // Kotlin returns a single-element set for one item, but this returns the mutable
        // LinkedHashSet.
        return set.isEmpty() ? Collections.emptySet() : set;
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
