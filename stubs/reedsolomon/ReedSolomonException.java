// Stands in for zxing's ReedSolomonException under the name the codeword correction uses.
package reedsolomon;

public class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
