package app.store2;

/**
 * Pending update: the transform, its completion, the last known state and the caller's context.
 */
public final class StoreContext extends BaseStoreScope {

    /**
     * Only callerContext is null-checked; handler, data and state are stored as passed.
     */
    public final h6.BiFunction2 handler;
    public final q6.StoreFlow data;
    public final StoreState state;
    public final a6.CoroutineContextKey callerContext;

    public StoreContext(h6.BiFunction2 initTasksList, q6.MutableStoreFlow data, StoreState state, a6.CoroutineContextKey callerContext) {
        super();

        r5.ItemUtils.checkNotNullParameter(callerContext, "callerContext");

        this.handler = initTasksList;
        this.data = data;
        this.state = state;
        this.callerContext = callerContext;
    }
}
