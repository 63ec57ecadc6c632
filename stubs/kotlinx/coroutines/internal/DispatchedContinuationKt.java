// Stand-in for kotlinx-coroutines' DispatchedContinuationKt: resumeCancellableWith resumes a continuation with a
// result; there is no dispatcher to go through here.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DispatchedContinuationKt {
    private DispatchedContinuationKt() {}

    public static void resumeCancellableWith(Continuation continuation, Object result, Function1 onCancellation) {
        // onCancellation is ignored, and no dispatcher is involved, unlike kotlinx's
        // DispatchedContinuation.
        continuation.resumeWith(result);
    }
}
