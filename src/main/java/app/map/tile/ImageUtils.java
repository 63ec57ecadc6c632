/*
 * Produces display-ready bitmaps by converting drawables and correcting a decoded photo's
 * orientation from its EXIF Orientation tag. upright(bitmap, path) opens the metadata with f_2 and
 * falls back to the unchanged bitmap on IOException. upright(bitmap, exif) maps the tag value to
 * one flip or rotation, and each of these builds a new bitmap through a Matrix.
 */
package app.map.tile;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.notification.NotificationHelper;
import f0.c_2;
import f0.f_2;

import java.io.IOException;

/** Bitmap helpers: a drawable drawn into a bitmap, and the turns that EXIF orientations ask for. */
public final class ImageUtils {
    private ImageUtils() {}

    public static Bitmap toBitmap(Drawable drawable) {
        // A null drawable gives null without calling NotificationHelper; any other drawable is
        // converted there.
        return drawable == null ? null : NotificationHelper.drawableToBitmap(drawable);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // This returns a new filtered bitmap and does not recycle the source. For 90 or 270
        // degrees the width and height swap, so 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Mirrors the bitmap left-right (horizontal) and/or top-bottom (vertical). */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix m = new Matrix();
        // A scale of -1 on an axis mirrors along it. The output keeps the input's size because
        // only the sign changes.
        m.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The bitmap turned as the EXIF orientation of the picture file at path asks. */
    public static Bitmap upright(Bitmap bitmap, String path) {
        try {
            // Orientation is read from the file path, not from the uri.
            return upright(bitmap, new f_2(path));
        } catch (IOException ignored) {
            return bitmap;
        }
    }

    /** The bitmap turned as the picture's EXIF orientation asks. */
    public static Bitmap upright(Bitmap bitmap, f_2 exif) {
        // A missing or unparsable tag keeps 1 and leaves the bitmap as decoded.
        int orientation = 1;
        c_2 tag = exif.e("Orientation");
        if (tag != null) {
            try {
                orientation = tag.e(exif.f);
            } catch (NumberFormatException ignored) {
            }
        }
        int degrees = 0;
        // 2 and 4 mirror the image, while 3, 6 and 8 rotate it by 180, 90 and 270 degrees.
        // Any other value, including 5 and 7, leaves the bitmap unchanged.
        if (orientation == 2) {
            bitmap = flip(bitmap, true, false);
        } else if (orientation == 3) {
            degrees = 180;
            bitmap = rotate(bitmap, degrees);
        } else if (orientation == 4) {
            bitmap = flip(bitmap, false, true);
        } else if (orientation == 6) {
            degrees = 90;
            // For example, orientation 6 turns a 4000x3000 frame clockwise into a 3000x4000
            // portrait bitmap.
            bitmap = rotate(bitmap, degrees);
        } else if (orientation == 8) {
            degrees = 270;
            bitmap = rotate(bitmap, degrees);
        }
        // Each applied transform replaces the local reference with a new object. Callers get a
        // different instance when a flip or rotation ran, and the original otherwise.
        return bitmap;
    }
}
