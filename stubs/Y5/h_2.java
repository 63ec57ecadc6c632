// Stand-in for Kotlin's collectionSizeOrDefault (generated name Y5.h_2.p0): a collection's size, else 10.
package Y5;

import java.util.Collection;

public final class h_2 {
    private h_2() {}

    public static int p0(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
