/*
 * A terminal store state that holds the failure cause; its value is always null.
 */
package app.datastore;

/** A store whose scope ended: every later update fails with cause. */
public final class StoreClosed extends StoreState {
    /**
     * The actor passes this cause into the failed completion of every later update.
     */
    public final Throwable cause;

    public StoreClosed(Throwable cause) {
        super(null);
        this.cause = cause;
    }
}
