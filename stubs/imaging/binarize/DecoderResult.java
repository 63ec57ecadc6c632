// Stands in for zxing's DecoderResult under the name the barcode code uses.
package imaging.binarize;

import java.util.List;

public final class DecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List<byte[]> byteSegments;
    public final String ecLevel;

    public DecoderResult(com.google.zxing.common.DecoderResult r) {
        rawBytes = r.getRawBytes();
        text = r.getText();
        byteSegments = r.getByteSegments();
        ecLevel = r.getECLevel();
    }
}
