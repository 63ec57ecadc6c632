// Stand-in for Material's BadgeDrawable: a small filled circle with the
// current state's number; y its state, w its text helper (d marks the text for re-measuring),
// d() lays it out again, f() takes the new number.
package com.google.android.material.badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BadgeDrawable extends Drawable {
    /** The badge's text helper: d is set when the text must be measured again. */
    public static final class TextHelper {
        public boolean d;
    }

    public final BadgeState y = new BadgeState();
    public final TextHelper w = new TextHelper();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";

    public BadgeDrawable() {
        // Fixed colours here; Material takes the badge and text colours from the theme.
        fill.setColor(0xFFB3261E);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public final void d() {
        // Text size is scaled from the bounds here; Material takes it from a text appearance.
        if (w.d) text.setTextSize(Math.max(8f, getBounds().height() * 0.6f));
        w.d = false;
    }

    public final void f() {
        int number = y.b.D;
        label = number < 0 ? "" : number > 999 ? "999+" : String.valueOf(number);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!Boolean.TRUE.equals(y.b.K)) return;
        float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
        float r = Math.max(4f, Math.min(getBounds().width(), getBounds().height()) / 2f);
        canvas.drawCircle(cx, cy, r, fill);
        if (!label.isEmpty()) canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        y.a.K = visible;
        y.b.K = visible;
        return super.setVisible(visible, restart);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        fill.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
