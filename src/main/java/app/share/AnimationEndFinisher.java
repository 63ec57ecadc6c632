/*
 * Animator listener that closes the share layer when an animation ends: in every mode it runs the
 * superclass end handler and then calls finish() on the host. Mode 1 returns early, but its steps
 * match the fall-through path.
 */
package app.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndFinisher
extends AnimatorListenerAdapter {
    public final int mode;
    public final ShareDispatchLayer host;

    public AnimationEndFinisher(ShareDispatchLayer shareDispatchLayer, int mode) {
        this.mode = mode;
        this.host = shareDispatchLayer;
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1: {
                super.onAnimationEnd(animator);
                this.host.finish();
                return;
            }
        }
        super.onAnimationEnd(animator);
        this.host.finish();
    }
}
