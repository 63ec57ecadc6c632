// Stand-in for kotlinx-coroutines' DispatchedContinuation helpers under a generated name: c resumes a continuation
// with a result (resumeCancellableWith); there is no dispatcher to go through here.
package v6;

public final class a_2 {
    private a_2() {}

    public static void c(a6.e_2 continuation, Object result, h6.l_2 onCancellation) {
        continuation.resumeWith(result);
    }
}
