// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl: a suspend block that create() can bind to a
// receiver and completion.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuationImpl implements Continuation {
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
