// Stand-in for androidx.core.util.ObjectsCompat (generated name P.b_2).
package P;

public final class b_2 {
    public static boolean a(Object x, Object y) {
        return java.util.Objects.equals(x, y);
    }
}
