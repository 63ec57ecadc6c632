// Stands in for zxing's ReedSolomonException under the generated name the code uses.
package S4;

public final class c_2 extends reedsolomon.ReedSolomonException {
    public c_2(String message) {
        super(message);
    }
}
