// Stands in for zxing's ChecksumException under the name the Reed-Solomon codeword correction uses.
package codec;

public final class ChecksumException extends Exception {
    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
        super(null, null, false, false);
    }

    public static ChecksumException getInstance() {
        return INSTANCE;
    }
}
