/*
 * A class that cannot be instantiated from outside and declares no members.
 */
package app.core.type;

/** A value type with no members of its own; only ever passed as null. */
public final class Opaque {
    private Opaque() {
    }
}
