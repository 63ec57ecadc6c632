// Stands in for zxing's Result under the name the barcode code uses.
package barcode;

import java.util.EnumMap;
import java.util.Map;

public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final Bound[] points;
    public final BarcodeFormat format;
    /**
     * Empty from the start; zxing's Result holds null until the first putMetadata.
     */
    public final Map<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);

    public Result(String text, byte[] rawBytes, Bound[] points, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        metadata.put(type, value);
    }

    @Override
    public String toString() {
        return text;
    }
}
