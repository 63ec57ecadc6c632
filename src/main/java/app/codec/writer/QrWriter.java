/*
 * Turns text into a QR module matrix through zxing's writer and wraps the result in the app's
 * BitMatrix. Any zxing failure becomes one checked exception type.
 */
package app.codec.writer;

import app.codec.qr.QrEncodeException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import imaging.binarize.BitMatrix;

/** Encodes text as a QR code of the given size (zxing's QR writer). */
public final class QrWriter {
    private QrWriter() {}

    public static BitMatrix encode(String text, int width, int height) throws QrEncodeException {
        try {
            // Null text is encoded as the empty string instead of failing with a null pointer.
            return new BitMatrix(new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, width, height));
        } catch (WriterException | IllegalArgumentException e) {
            // IllegalArgumentException from zxing's argument checks is wrapped as well, so callers
            // handle one checked type.
            throw new QrEncodeException(e);
        }
    }
}
