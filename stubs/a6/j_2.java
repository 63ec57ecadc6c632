// Stand-in for kotlin.coroutines.CoroutineContext (generated name a6.j_2): S(key) is get(key), null when absent.
package a6;

public interface j_2 extends CoroutineContextKey {
    Object S(Object key);
}
