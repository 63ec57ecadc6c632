package app.share;

import viewcompat.InsetsCompat;
import viewcompat.WindowInsetsCompat;
import viewcompat.WindowInsetsListener;

import android.animation.ValueAnimator;
import android.view.View;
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
        int top = insetsCompat.getInsets((int)7).top;
        int bottom = insetsCompat.getInsets((int)2).bottom;
        int left = insetsCompat.getInsets((int)7).left;
        int right = insetsCompat.getInsets((int)7).right;
        int imeBottom = insetsCompat.getInsets((int)8).bottom;
        // Only a positive value replaces animationState. After the inset drops to 0, the last
        // nonzero value stays as the end of the range the updater maps against.
        if (imeBottom > 0) {
            shareDispatchLayer.animationState = imeBottom;
        }
        ViewGroup.LayoutParams layoutParams = shareDispatchLayer.previewImage.getLayoutParams();
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)layoutParams;
        // Captures the preview width once, the first time it is laid out with a nonzero width. The
        // updater uses it as the starting width.
        if (shareDispatchLayer.previewImage.getWidth() > 0 && shareDispatchLayer.pendingAction == 0) {
            shareDispatchLayer.pendingAction = shareDispatchLayer.previewImage.getWidth();
        }
        // Starts from retryCount, the last value the updater wrote, so a new change continues from
        // where the previous animation stood.
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int)shareDispatchLayer.retryCount, (int)imeBottom);
        float maxMargin = this.marginRatio;
        float targetSize = this.endWidth;
        float initialHeight = this.startHeight;
        valueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new PanelAnimationUpdater(shareDispatchLayer, left, top, right, bottom, frameParams, initialHeight, targetSize, maxMargin));
        // The previous animation stops where it stands; the new one goes on from there.
        if (running != null) {
            running.cancel();
        }
        running = valueAnimator;
        valueAnimator.start();
        return windowInsetsCompat;
    }
}
