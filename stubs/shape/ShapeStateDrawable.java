// Stand-in for Material's MaterialShapeDrawable: fills its bounds with the state's shape (rounded rect).
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapeStateDrawable extends Drawable {
    private ShapeState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeStateDrawable(ShapeState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    /** Draws the shape; subclasses wrap it (clip, cut out). */
    public void drawShape(Canvas canvas) {
        paint.setColor(state.fillColor);
        paint.setAlpha(paint.getAlpha() * state.alpha / 255);
        float r = state.shapeModel == null ? 0f : state.shapeModel.cornerRadius;
        canvas.drawRoundRect(new RectF(getBounds()), r, r, paint);
    }

    @Override
    public Drawable mutate() {
        // Returns this without copying the state, so setAlpha still changes every drawable sharing
        // it, whereas MaterialShapeDrawable copies its state on mutate.
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
