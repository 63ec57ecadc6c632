/*
 * A message that carries one update to a store's actor: the transform to run, the flow it
 * completes, a state snapshot and the caller's coroutine context.
 */
package app.datastore;

/**
 * Pending update: the transform, its completion, the last known state and the caller's context.
 */
public final class StoreUpdate extends StoreMessage {

    /**
     * Only callerContext is null-checked; transform, data and state are stored as passed.
     */
    public final h6.BiFunction2 transform;
    /**
     * Declared with the read-only flow type but always built from a mutable one; the actor casts
     * it back to complete it.
     */
    public final q6.StoreFlow data;
    public final StoreState state;
    public final a6.CoroutineContextKey callerContext;

    public StoreUpdate(h6.BiFunction2 transform, q6.MutableStoreFlow data, StoreState state, a6.CoroutineContextKey callerContext) {
        super();

        // Throws before any field is set when callerContext is null.
        r5.ItemUtils.checkNotNullParameter(callerContext, "callerContext");

        this.transform = transform;
        this.data = data;
        this.state = state;
        this.callerContext = callerContext;
    }
}
