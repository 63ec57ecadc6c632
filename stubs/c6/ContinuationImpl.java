// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: resuming runs invokeSuspend and hands its
// result (or failure) to the completion, unless it returned SUSPENDED.
package c6;

import a6.Continuation;
import coroutines.UninterceptedCoroutine;
import kotlin.ResultKt;

public abstract class ContinuationImpl implements Continuation {
    public static final Object SUSPENDED = UninterceptedCoroutine.SUSPENDED;
    public final Continuation completion;

    protected ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        // Kotlin's version loops through nested completions and calls releaseIntercepted; this
        // stub recurses once per level and skips that call.
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
