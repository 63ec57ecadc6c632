// Stand-in for Kotlin's collections helpers (generated name Y5.k_2): B0 is toSet.
package Y5;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class k_2 {
    private k_2() {}

    public static Set B0(Iterable<?> items) {
        Set<Object> set = new LinkedHashSet<>();
        for (Object o : items) {
            set.add(o);
        }
        return set.isEmpty() ? Collections.emptySet() : set;
    }
}
