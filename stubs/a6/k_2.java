// Stand-in for kotlin.coroutines.EmptyCoroutineContext (generated name a6.k_2): holds no element.
package a6;

public final class k_2 implements j_2 {
    public static final k_2 q = new k_2();

    private k_2() {}

    @Override
    public Object S(Object key) {
        return null;
    }
}
