/*
 * A static set utility; the private constructor prevents instances.
 */
package collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionHelper {
    private CollectionHelper() {}

    /** A read-only copy keeping the iteration order. */
    public static Set toSet(Set set) {
        // Copying before wrapping means later changes to the argument do not show through the
        // returned set.
        return Collections.unmodifiableSet(new LinkedHashSet(set));
    }
}
