// Stand-in for kotlinx.coroutines.AbstractCoroutine: a job that its own resume completes.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import q6.BaseJob;
import q6.FailedCompletion;
import kotlin.Result.Failure;

public class AbstractCoroutine extends BaseJob implements Continuation {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        // Kotlin's context also adds the coroutine itself as its Job, but this returns the given
        // context alone.
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        makeCompleting(result instanceof Failure ? new FailedCompletion(((Failure) result).exception, false) : result);
    }
}
