/*
 * A single pass-through that converts a drawable to a bitmap by delegating to NotificationHelper's
 * conversion.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.NotificationHelper;

/** A drawable (an app icon) as a bitmap of its own size. */
public final class DrawableUtils {
    public static Bitmap toBitmap(Drawable drawable) {
        return NotificationHelper.drawableToBitmap(drawable);
    }
}
