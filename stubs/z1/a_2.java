// Stand-in for datatransport SynchronizationException (generated name z1.a_2).
package z1;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
