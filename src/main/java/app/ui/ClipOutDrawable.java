/*
 * Draws the shape everywhere except inside the clip rectangle; an empty rectangle draws the whole
 * shape without touching the canvas clip.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public final class ClipOutDrawable extends BaseClipDrawable {

    public ClipOutDrawable(@NonNull final ClipBoundsState drawableState) {
        super(drawableState);
    }

    @Override
    public final void drawShape(@NonNull final Canvas canvas) {
        if (clipState.clipBounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // save and restore keep the clip-out from affecting later drawing on the same canvas.
            canvas.save();
            canvas.clipOutRect(clipState.clipBounds);
            super.drawShape(canvas);
            canvas.restore();
        }
    }
}
