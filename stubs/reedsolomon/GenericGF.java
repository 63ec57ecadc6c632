// Stands in for zxing's GenericGF (a Galois field for Reed-Solomon), whose members zxing keeps package-private.
package reedsolomon;

public class GenericGF {
    public static final GenericGF MAXICODE_FIELD_64 = new GenericGF(0x43, 64, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new GenericGFPoly(this, new int[]{0});
        one = new GenericGFPoly(this, new int[]{1});
    }

    /** The monomial coefficient * x^degree. */
    public final GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return zero;
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    /** Multiplicative inverse. */
    public final int inverse(int x) {
        if (x == 0) throw new ArithmeticException();
        return expTable[size - logTable[x] - 1];
    }

    /** Product of two field elements. */
    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) return 0;
        return expTable[(logTable[x] + logTable[y]) % (size - 1)];
    }
}
