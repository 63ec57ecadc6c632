package sets;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A read-only copy of a set, keeping its order. */
public final class SetHelper {
    public static Set create(LinkedHashSet set) {
        return Collections.unmodifiableSet(new LinkedHashSet(set));
    }
}
