/*
 * Delegates to CollectionHelper.toSet; the raw types leave element types unchecked.
 */
package sets;

import java.util.LinkedHashSet;
import java.util.Set;

/** A read-only copy of a set, keeping its order. */
public final class SetHelper {
    public static Set create(LinkedHashSet set) {
        return collections.CollectionHelper.toSet(set);
    }
}
