// Stands in for zxing's GenericGF (a Galois field for Reed-Solomon) under the generated name the code uses.
package S4;

public class a_2 {
    public static final a_2 h = new a_2(0x43, 64, 1);

    public final int[] a;
    public final int[] b;
    public final b_2 c;
    public final b_2 d;
    public final int e;
    public final int f;
    public final int g;

    public a_2(int primitive, int size, int generatorBase) {
        f = primitive;
        e = size;
        g = generatorBase;
        a = new int[size];
        b = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            a[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) b[a[i]] = i;
        c = new b_2(this, new int[]{0});
        d = new b_2(this, new int[]{1});
    }

    /** The monomial coefficient * x^degree. */
    public final b_2 a(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return c;
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new b_2(this, coefficients);
    }

    /** Multiplicative inverse. */
    public final int b(int x) {
        if (x == 0) throw new ArithmeticException();
        return a[e - b[x] - 1];
    }

    /** Product of two field elements. */
    public final int c(int x, int y) {
        if (x == 0 || y == 0) return 0;
        return a[(b[x] + b[y]) % (e - 1)];
    }
}
