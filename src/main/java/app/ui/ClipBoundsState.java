/*
 * Drawable state that adds a clip rectangle to a ShapeState; newDrawable builds a ClipOutDrawable
 * backed by this same state object and requests a redraw on it.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapeStateDrawable;

public final class ClipBoundsState extends ShapeState {
	public final RectF clipBounds;

	public ClipBoundsState(final ShapeModel wrapped, @NonNull final RectF bounds) {
        super(wrapped);
        clipBounds = bounds;
    }

	public ClipBoundsState(@NonNull final ClipBoundsState other) {
        super(other);
        clipBounds = other.clipBounds;
    }

    @NonNull
    @Override
    public final Drawable newDrawable() {
        final ShapeStateDrawable drawable = new ClipOutDrawable(this);
        drawable.invalidateSelf();
        return drawable;
    }
}
