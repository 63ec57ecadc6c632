// Stand-in for kotlin.coroutines.Continuation: a continuation with its context.
package kotlin.coroutines;

public interface Continuation extends a6.Continuation {
    CoroutineContext getContext();
}
