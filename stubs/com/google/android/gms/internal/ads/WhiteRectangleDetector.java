// Stands in for zxing's WhiteRectangleDetector under the name the Data Matrix code uses; hands the work to zxing.
package com.google.android.gms.internal.ads;

import barcode.Bound;
import barcode.NotFoundException;
import com.google.zxing.ResultPoint;
import imaging.binarize.BitMatrix;

public final class WhiteRectangleDetector {
    private final com.google.zxing.common.detector.WhiteRectangleDetector detector;

    public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
        try {
            detector = new com.google.zxing.common.detector.WhiteRectangleDetector(image.bits);
        } catch (com.google.zxing.NotFoundException e) {
            // Rethrows as the app's shared NotFoundException, where zxing's own class throws
            // com.google.zxing.NotFoundException.
            throw NotFoundException.INSTANCE;
        }
    }

    public Bound[] detect() throws NotFoundException {
        try {
            ResultPoint[] pts = detector.detect();
            Bound[] out = new Bound[pts.length];
            for (int i = 0; i < pts.length; i++) out[i] = Bound.of(pts[i]);
            return out;
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
