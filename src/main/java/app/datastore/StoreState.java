/*
 * The base store state, carrying one immutable value reference.
 */
package app.datastore;

/** What a store last read or wrote: its data (value). */
public class StoreState {
    public final Object value;

    public StoreState(Object value) {
        this.value = value;
    }
}
