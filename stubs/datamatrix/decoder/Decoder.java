// Stands in for zxing's Data Matrix decoder under the name the reader uses; hands the work to zxing.
package datamatrix.decoder;

import barcode.ChecksumException;
import barcode.FormatException;
import imaging.binarize.BitMatrix;
import imaging.binarize.DecoderResult;

public final class Decoder {
    public final int kind;
    private final com.google.zxing.datamatrix.decoder.Decoder decoder = new com.google.zxing.datamatrix.decoder.Decoder();

    /**
     * kind is stored only; the zxing decoder takes no such setting.
     */
    public Decoder(int kind) {
        this.kind = kind;
    }

    public DecoderResult decode(BitMatrix bits) throws ChecksumException, FormatException {
        try {
            return new DecoderResult(decoder.decode(bits.bits));
        } catch (com.google.zxing.ChecksumException e) {
            throw ChecksumException.INSTANCE;
        } catch (com.google.zxing.FormatException e) {
            throw FormatException.INSTANCE;
        }
    }
}
