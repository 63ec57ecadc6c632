// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: no dispatcher intercepts here, so intercepted() is
// the continuation itself.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public Continuation intercepted() {
        // Kotlin's version asks the context's ContinuationInterceptor, and this one never does.
        return this;
    }
}
