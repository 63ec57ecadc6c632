// Stand-in for androidx.core.math.MathUtils (generated name j2.a_2): b() clamps.
package j2;

public final class a_2 {
    public static int b(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
