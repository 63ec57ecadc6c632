/*
 * A frame listener that applies the animator's current value as the row content's horizontal
 * offset. It then passes that offset to the holder together with the rv_icon_size dimension, so
 * the swipe icons can be drawn to match.
 */
package animation;

import android.animation.ValueAnimator;

import app.list.ItemViewHolder;
import it.wellelix.R;

/** Moves an archive row sideways with the animated offset, showing its swipe icons (the swipe hint). */
public final class SwipeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ItemViewHolder holder;

    public SwipeAnimationUpdater(int kind, ItemViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example one made with ValueAnimator.ofFloat;
        // any other type fails this cast.
        float offset = (Float) animation.getAnimatedValue();
        holder.contentContainer.setTranslationX(offset);
        holder.onSwipe(offset, holder.itemView.getResources().getDimension(R.dimen.rv_icon_size));
    }
}
