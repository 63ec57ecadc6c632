// Stands in for zxing's GenericGF constants under the name the codeword correction uses.
package reedsolomon;

public final class GaloisField extends GenericGF {
    public static final GaloisField MAXICODE_FIELD_64 = new GaloisField(0x43, 64, 1);

    public GaloisField(int primitive, int size, int generatorBase) {
        super(primitive, size, generatorBase);
    }
}
