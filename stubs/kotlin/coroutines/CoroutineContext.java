// Stand-in for kotlin.coroutines.CoroutineContext: get(key) is the element under the key, null when absent.
package kotlin.coroutines;

public interface CoroutineContext extends a6.CoroutineContextKey {
    Object get(Object key);
}
