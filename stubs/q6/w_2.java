// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler.Key (generated name q6.w_2).
package q6;

public final class w_2 {
    public static final w_2 q = new w_2();

    private w_2() {}
}
