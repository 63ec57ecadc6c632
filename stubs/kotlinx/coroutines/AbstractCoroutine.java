// Stand-in for kotlinx.coroutines.AbstractCoroutine: a job that its own resume completes.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import q6.BaseJob;
import q6.FailedCompletion;

public class AbstractCoroutine extends BaseJob implements Continuation {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        makeCompleting(result instanceof X5.Failure ? new FailedCompletion(((X5.Failure) result).exception, false) : result);
    }
}
