// Stands in for zxing's GenericGFPoly (a polynomial over a Galois field), which zxing keeps package-private.
package reedsolomon;

/**
 * Has no divide, which zxing's GenericGFPoly offers for the Euclidean step of decoding.
 */
public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) throw new IllegalArgumentException();
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) first++;
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /** Degree. */
    public int getDegree() {
        return coefficients.length - 1;
    }

    /** Whether this is the zero polynomial. */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** Coefficient of x^degree. */
    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Value at x. */
    public int evaluateAt(int x) {
        if (x == 0) return getCoefficient(0);
        if (x == 1) {
            int result = 0;
            for (int co : coefficients) result ^= co;
            return result;
        }
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) result = field.multiply(x, result) ^ coefficients[i];
        return result;
    }

    /** Sum (= difference) of two polynomials. */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // No field check is made here or in multiply, whereas zxing throws
        // IllegalArgumentException when the two polynomials belong to different fields.
        if (isZero()) return other;
        if (other.isZero()) return this;
        int[] small = coefficients, large = other.coefficients;
        if (small.length > large.length) {
            int[] t = small; small = large; large = t;
        }
        int[] sum = new int[large.length];
        int diff = large.length - small.length;
        System.arraycopy(large, 0, sum, 0, diff);
        for (int i = diff; i < large.length; i++) sum[i] = small[i - diff] ^ large[i];
        return new GenericGFPoly(field, sum);
    }

    /** Product of two polynomials. */
    public GenericGFPoly multiply(GenericGFPoly other) {
        if (isZero() || other.isZero()) return field.zero;
        int[] a = coefficients, b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++)
            for (int j = 0; j < b.length; j++) product[i + j] ^= field.multiply(a[i], b[j]);
        return new GenericGFPoly(field, product);
    }

    /** Product with a scalar. */
    public GenericGFPoly multiply(int scalar) {
        if (scalar == 0) return field.zero;
        if (scalar == 1) return this;
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) product[i] = field.multiply(coefficients[i], scalar);
        return new GenericGFPoly(field, product);
    }

    /** Product with coefficient * x^degree. */
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return field.zero;
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) product[i] = field.multiply(coefficients[i], coefficient);
        return new GenericGFPoly(field, product);
    }
}
