/*
 * Suspend lambda that reports, for each StoreState passed to invoke, whether it is the owner state
 * captured at construction. create makes a fresh copy holding the same owner and stores the
 * argument in value. invoke builds that copy and runs it at once with Unit, so the check returns
 * without suspending.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;

public final class StateCheck extends c6.SuspendLambda implements h6.BiFunction2 {
    public Object value;

    public final StoreState owner;

    public StateCheck(final StoreState owner, final a6.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final a6.Continuation create(final Object o, final a6.Continuation continuation) {
        final StateCheck stateCheck = new StateCheck(this.owner, continuation);
        stateCheck.value = o;
        return stateCheck;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StateCheck)this.create((StoreState)o, (a6.Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result passed in is rethrown before any comparison.
        ResultKt.throwOnFailure(o);
        final StoreState storeState = (StoreState) this.value;
        Boolean b = false;
        final StoreState owner = this.owner;
        // True only when the observed state is the very same instance as owner, not merely equal,
        // and owner is neither StoreEmpty nor StoreClosed.
        if (!(owner instanceof StoreEmpty) && !(owner instanceof StoreClosed) && storeState == owner) {
            b = true;
        }
        return b;
    }
}
