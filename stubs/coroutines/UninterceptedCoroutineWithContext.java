// Stand-in for the createCoroutineUnintercepted continuation used when the context is not empty
// (ContinuationImpl): as UninterceptedCoroutine, with its own context.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class UninterceptedCoroutineWithContext extends UninterceptedCoroutine {
    private final CoroutineContext context;

    public UninterceptedCoroutineWithContext(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(receiver, completion, block);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
