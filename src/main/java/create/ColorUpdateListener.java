/*
 * Receives every frame of a colour ValueAnimator and writes the int colour to one view chosen by
 * kind. target is cast by kind, so each animator must be paired with the matching kind and target.
 */
package create;

import android.animation.ValueAnimator;
import android.view.View;

import it.wellelix.ui.create.CreateQrActivity;

/**
 * Applies an animated colour: kinds 0, 1 and 2 to the QR screen's scanner mask, scanner frame and
 * background; kind 3 to the content background of the account screen.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ColorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The same as the other constructor with the arguments swapped.
     */
    public ColorUpdateListener(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other type fails this cast.
        int color = (Integer) animation.getAnimatedValue();
        switch (kind) {
            case 0:
                ((CreateQrActivity) target).codeScanner.setMaskColor(color);
                return;
            case 1:
                ((CreateQrActivity) target).codeScanner.setFrameColor(color);
                return;
            case 2:
                ((CreateQrActivity) target).backgroundView.setBackgroundColor(color);
                return;
            // Every kind other than 0 to 2 lands here, with target as any Activity. A null content
            // view skips the update.
            default:
                View content = ((android.app.Activity) target).findViewById(android.R.id.content);
                if (content != null) content.setBackgroundColor(color);
        }
    }
}
