// Stand-in for kotlin.coroutines.CoroutineContext (the caller's context kept with a pending update).
package a6;

/**
 * This is empty, while Kotlin's CoroutineContext has get, fold, plus and minusKey.
 */
public interface CoroutineContextKey {
}
