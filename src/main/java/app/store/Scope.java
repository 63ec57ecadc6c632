/*
 * Pair of maps holding values and constant flags. copy gives a new Scope whose maps are
 * independent but share the same value objects. put ignores, without complaint, any name flagged
 * true.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

/** A scope of named values of the measurement interpreter; flags marks the names that may not be set again. */
public final class Scope {
    public final Map<String, Object> values = new HashMap<>();
    public final Map<String, Boolean> flags = new HashMap<>();

    public Scope copy() {
        Scope scope = new Scope();
        scope.values.putAll(values);
        scope.flags.putAll(flags);
        return scope;
    }

    /** Sets a name's value unless the name is flagged constant. */
    public void put(String name, Object value) {
        // A missing or false flag allows the write, so a name can be set before it is flagged.
        if (!Boolean.TRUE.equals(flags.get(name))) {
            values.put(name, value);
        }
    }
}
