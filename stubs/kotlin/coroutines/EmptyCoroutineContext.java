// Stand-in for kotlin.coroutines.EmptyCoroutineContext: holds no element.
package kotlin.coroutines;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {}

    @Override
    public Object get(Object key) {
        return null;
    }
}
