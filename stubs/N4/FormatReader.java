// Stands in for zxing's MultiFormatReader as the scanner holds it; hands decoding to the real one.
package N4;

import android.graphics.Bitmap;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike zxing's MultiFormatReader, whose decode throws NotFoundException when a frame holds no
 * code, decode here takes an Android Bitmap, returns null for such a frame and resets the reader
 * after every call.
 */
public final class FormatReader {
    private final MultiFormatReader reader = new MultiFormatReader();

    public FormatReader(Map hints) {
        d(hints);
    }

    /** Sets the hints (keys c_2, formats a_2), translated to zxing's. */
    public void d(Map hints) {
        Map<DecodeHintType, Object> out = new EnumMap<>(DecodeHintType.class);
        for (Object o : hints.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            if (v instanceof Collection) {
                List<com.google.zxing.BarcodeFormat> formats = new ArrayList<>();
                for (Object f : (Collection) v) formats.add(com.google.zxing.BarcodeFormat.valueOf(((Enum) f).name()));
                v = formats;
            }
            out.put(DecodeHintType.valueOf(((Enum) e.getKey()).name()), v);
        }
        reader.setHints(out);
    }

    /** Decodes one frame; null when it holds no code. */
    public Result decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
