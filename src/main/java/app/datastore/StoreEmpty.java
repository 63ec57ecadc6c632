/*
 * The singleton initial store state, with a null value, meaning the file has not been read yet.
 */
package app.datastore;

/** A store that has not read its file yet. */
public final class StoreEmpty extends StoreState {
    public static final StoreEmpty INSTANCE = new StoreEmpty();

    private StoreEmpty() {
        super(null);
    }
}
