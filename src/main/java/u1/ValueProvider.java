/*
 * Each implementer alone decides what get returns; nothing here constrains it.
 */
package u1;

/** Supplies a value on demand. */
public interface ValueProvider {
    Object get();
}
