package app.map.tile;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.notification.NotificationHelper;

/** Bitmap helpers: a drawable drawn into a bitmap, and the turns that EXIF orientations ask for. */
public final class ImageUtils {
    private ImageUtils() {}

    public static Bitmap toBitmap(Drawable drawable) {
        return drawable == null ? null : NotificationHelper.drawableToBitmap(drawable);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Mirrors the bitmap left-right (horizontal) and/or top-bottom (vertical). */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix m = new Matrix();
        m.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
