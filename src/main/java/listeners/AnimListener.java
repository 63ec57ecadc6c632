/*
 * One end-of-animation listener serving two screens, chosen by kind, with target holding the
 * object that kind needs. Kinds other than 12 and 13 do nothing.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.player.tasks.PlayerTask;
import it.wellelix.ui.archive.ArchivedActivity;
import it.wellelix.ui.create.CreateQrActivity;

/**
 * End of an animation: kind 12 (the archive's swipe hint) rebinds the first row so it sits at rest
 * again; kind 13 (the scan frame's fade-out on the QR screen) hides the frame and restores its alpha
 * for the next scan.
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 12) {
            // For kind 12, target must be the ArchivedActivity itself.
            ArchivedActivity activity = (ArchivedActivity) target;
            // The helper may be gone or empty by the time the animation ends, and
            // notifyItemChanged(0) needs a row 0 to exist.
            if (activity.archiveHelper != null && activity.archiveHelper.getItemCount() > 0) {
                activity.archiveHelper.notifyItemChanged(0);
            }
        } else if (kind == 13) {
            // For kind 13, target is a PlayerTask whose own target field holds the
            // CreateQrActivity.
            CreateQrActivity activity = (CreateQrActivity) ((PlayerTask) target).target;
            activity.framePreview.setVisibility(View.GONE);
            activity.framePreview.setAlpha(1.0f);
            // View.animate() returns the same animator on every call and its listener stays
            // attached, so clearing it stops this listener from firing at the end of the frame's
            // later animations.
            activity.framePreview.animate().setListener(null);
        }
    }
}
