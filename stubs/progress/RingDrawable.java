// Stand-in for androidx.swiperefreshlayout's CircularProgressDrawable: a progress arc in the ring's color.
package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RingDrawable extends Drawable {
    public final RingState ring = new RingState();

    /**
     * Ignores the context, while the real drawable reads the screen density from it to scale the
     * ring's sizes.
     */
    public RingDrawable(Context context) {
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = ring.centerRadius > 0 ? ring.centerRadius : (Math.min(b.width(), b.height()) - ring.strokeWidth) / 2f;
        RectF arc = new RectF(b.centerX() - radius, b.centerY() - radius, b.centerX() + radius, b.centerY() + radius);
        ring.paint.setColor(ring.currentColor);
        // Draws a still arc with no rotation or arrowhead, while the real drawable animates.
        float start = ring.startTrim * 360f - 90f;
        canvas.drawArc(arc, start, (ring.endTrim - ring.startTrim) * 360f, false, ring.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
