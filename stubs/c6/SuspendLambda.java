// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: a suspend function object; create() binds its arguments.
package c6;

import a6.Continuation;

public abstract class SuspendLambda extends ContinuationImpl {
    public final int arity;

    protected SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Object value, Continuation completion);
}
