package app.share;

import viewcompat.InsetsCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * On each insets change, animates the content padding and preview size from the last animated
 * bottom inset to the new one.
 */
public final class ShareInsetsListener
implements WindowInsetsListener {
    public final ShareDispatchLayer host;
    public final float startHeight;
    public final float endWidth;
    public final float marginRatio;
    public ValueAnimator running;

    public ShareInsetsListener(ShareDispatchLayer shareDispatchLayer, float startHeight, float endWidth, float marginRatio) {
        this.host = shareDispatchLayer;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.marginRatio = marginRatio;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ShareDispatchLayer shareDispatchLayer = this.host;
        InsetsCompat insetsCompat = windowInsetsCompat.impl;
        // Top, left and right all come from the same insets mask. Bottom comes from a different
        // one.
        int top = insetsCompat.getInsets(WindowInsets.Type.systemBars()).top;
        int bottom = insetsCompat.getInsets(WindowInsets.Type.navigationBars()).bottom;
        int left = insetsCompat.getInsets(WindowInsets.Type.systemBars()).left;
        int right = insetsCompat.getInsets(WindowInsets.Type.systemBars()).right;
        int imeBottom = insetsCompat.getInsets(WindowInsets.Type.ime()).bottom;
        // Only a positive value replaces lastImeInset. After the inset drops to 0, the last
        // nonzero value stays as the end of the range the updater maps against.
        if (imeBottom > 0) {
            shareDispatchLayer.lastImeInset = imeBottom;
        }
        ViewGroup.LayoutParams layoutParams = shareDispatchLayer.previewImage.getLayoutParams();
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)layoutParams;
        // Captures the preview width once, the first time it is laid out with a nonzero width. The
        // updater uses it as the starting width.
        if (shareDispatchLayer.previewImage.getWidth() > 0 && shareDispatchLayer.previewStartWidth == 0) {
            shareDispatchLayer.previewStartWidth = shareDispatchLayer.previewImage.getWidth();
        }
        // Starts from animatedInset, the last value the updater wrote, so a new change continues
        // from where the previous animation stood.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(shareDispatchLayer.animatedInset, imeBottom);
        valueAnimator.addUpdateListener(new PanelAnimationUpdater(shareDispatchLayer, left, top, right, bottom, frameParams, this.startHeight, this.endWidth, this.marginRatio));
        // The previous animation stops where it stands; the new one goes on from there.
        if (running != null) {
            running.cancel();
        }
        running = valueAnimator;
        valueAnimator.start();
        return windowInsetsCompat;
    }
}
