/*
 * Shape drawable that keeps its own ClipBoundsState so clip bounds can be set; mutate swaps in a
 * new state built from the current one and returns the same drawable.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import shape.ShapeStateDrawable;

public abstract class BaseClipDrawable extends ShapeStateDrawable {

    public static final int NONE;

    public ClipBoundsState clipState;

    static {
        NONE = 0;
    }

    public BaseClipDrawable(@NonNull final ClipBoundsState drawableState) {
        super(drawableState);
        clipState = drawableState;
    }

    @NonNull
    @Override
    public final Drawable mutate() {
        clipState = new ClipBoundsState(clipState);
        return this;
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        final RectF bounds = clipState.clipBounds;
        // Exact float comparison: a redraw is requested only when at least one edge actually
        // changed.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
