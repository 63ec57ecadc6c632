// Stand-in for the continuation that kotlin's createCoroutineUnintercepted builds (RestrictedContinuationImpl):
// the first resume runs the block with its receiver; a value (not a suspension) goes on to the completion.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public class UninterceptedCoroutine implements Continuation {
    /** kotlin's COROUTINE_SUSPENDED marker. */
    public static final Object SUSPENDED = new Object();

    final Object receiver;
    final Continuation completion;
    final Function2 block;
    private boolean started;

    public UninterceptedCoroutine(Object receiver, Continuation completion, Function2 block) {
        this.receiver = receiver;
        this.completion = completion;
        this.block = block;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object out = result;
        // The incoming result is not checked here, where kotlin rethrows a failed result before
        // running the block.
        if (!started) {
            started = true;
            try {
                out = block.invoke(receiver, this);
            } catch (Throwable t) {
                out = ResultKt.createFailure(t);
            }
            if (out == SUSPENDED) return;
        }
        completion.resumeWith(out);
    }
}
