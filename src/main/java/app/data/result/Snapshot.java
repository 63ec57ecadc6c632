/*
 * An immutable holder of a single state object, stored as passed.
 */
package app.data.result;

/** A built snapshot of a state. */
public final class Snapshot {
    public final Object state;

    public Snapshot(Object state) {
        this.state = state;
    }
}
