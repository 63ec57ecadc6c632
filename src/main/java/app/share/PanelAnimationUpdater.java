/*
 * Frame listener for the inset animation that ShareInsetsListener starts. Each frame adds the
 * animated value to the bottom padding of the host's content layer and records it as
 * animatedInset. Once a positive IME inset has been seen, it also resizes and shifts the preview
 * image in proportion to how far that value has come toward it.
 */
package app.share;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import app.map.tile.MathUtils;

public final class PanelAnimationUpdater
implements ValueAnimator.AnimatorUpdateListener {
    public final ShareDispatchLayer host;
    /**
     * Padding captured from the system bar insets, with the bottom taken from the navigation bar,
     * when the listener was made. Each frame reapplies it with the animated value added to the
     * bottom.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * The preview image's own layout params, changed in place each frame and reapplied at the end.
     */
    public final FrameLayout.LayoutParams params;
    public final float startHeight;
    public final float endWidth;
    public final float marginRatio;

    public PanelAnimationUpdater(ShareDispatchLayer shareDispatchLayer, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, FrameLayout.LayoutParams layoutParams, float startHeight, float endWidth, float marginRatio) {
        this.host = shareDispatchLayer;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.params = layoutParams;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.marginRatio = marginRatio;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ShareDispatchLayer shareDispatchLayer = this.host;
        int value = (Integer)valueAnimator.getAnimatedValue();
        shareDispatchLayer.contentLayer.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom + value);
        shareDispatchLayer.animatedInset = value;
        // Without a recorded positive lastImeInset the preview is left as is, and mapRange never
        // receives a zero-length input range.
        if (shareDispatchLayer.lastImeInset <= 0) {
            return;
        }
        // Resize and shift the preview in step with the animated inset
        float height = MathUtils.mapRange(shareDispatchLayer.animatedInset, 0.0f, shareDispatchLayer.lastImeInset, this.startHeight, this.endWidth);
        // Height runs over startHeight..endWidth and width over previewStartWidth..endWidth. Both
        // share the same end value.
        this.params.height = (int)height;
        this.params.width = (int)MathUtils.mapRange(shareDispatchLayer.animatedInset, 0.0f, shareDispatchLayer.lastImeInset, shareDispatchLayer.previewStartWidth, this.endWidth);
        int margin = (int)MathUtils.mapRange(shareDispatchLayer.animatedInset, 0.0f, shareDispatchLayer.lastImeInset, 0.0f, this.marginRatio);
        // The left margin is four times the others and the bottom stays 0, so a mapped margin of
        // 10 gives 40, 10, 10, 0.
        this.params.setMargins(margin * 4, margin, margin, 0);
        shareDispatchLayer.previewImage.setLayoutParams(this.params);
    }
}
