/*
 * Immutable package identity that Record keeps beside its string pools.
 */
package resources;

/** A package of a resource table: id and name. */
public final class Key {
    public final int id;
    public final String name;

    public Key(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
