/*
 * Makes a circular copy of a bitmap. It cuts the largest centred square, then paints that square
 * through a clamped shader as an anti-aliased circle on a new bitmap of the same side. It recycles
 * both the input and the intermediate square, so callers must not touch the input afterwards.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class BitmapCircles {
    public static Bitmap cropToCircle(Bitmap bitmap) {
        final int bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());

        // For a 200×100 input the side is 100, x is 50 and y is 0.
        final int x = (bitmap.getWidth() - bitmapSize) / 2;
        final int y = (bitmap.getHeight() - bitmapSize) / 2;

        Bitmap result = Bitmap.createBitmap(bitmap, x, y, bitmapSize, bitmapSize);
        if (result != bitmap) {
            bitmap.recycle();
        }

        // do crop
        bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, result.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        final float radius = (float)bitmapSize / 2.0f;
        canvas.drawCircle(radius, radius, radius, paint);
        result.recycle();
        return bitmap;
    }
}
