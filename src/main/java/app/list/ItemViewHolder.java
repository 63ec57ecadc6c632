/*
 * Holds the views of one ItemRowAdapter row, looked up once by id in the constructor, and moves
 * the row content as the swipe offset changes. onSwipe takes a signed offset and a threshold.
 * Negative offsets scale the check icon and blend the background toward cloud_synced, positive
 * offsets do the same with the right icon and local_only, and zero resets both icons and both
 * flags. swipedLeft and swipedRight remember which side has already crossed the threshold, so
 * haptic feedback fires once per crossing.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import util.ColorBlender;

import compat.ColorResolver;
import compat.ContextHelper;

import app.debug.DebugLog;
import it.wellelix.R;

import util.TileMath;

import recycler.BaseViewHolder;

/**
 * Swipeable row of ItemRowAdapter: the content slides over a background whose color and icons
 * follow the drag.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public final ItemRowAdapter adapter;
    public final AppCompatImageView checkIcon;
    public final ViewGroup contentContainer;
    public final TextView subtitleView;
    /**
     * True once a left swipe has crossed the threshold; cleared by a right crossing or by offset
     * 0.
     */
    public boolean swipedLeft;
    /**
     * Mirror of swipedLeft for positive offsets.
     */
    public boolean swipedRight;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final View background;
    public final ShapeableImageView thumbnailView;
    public final TextView titleView;

    public ItemViewHolder(ItemRowAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(R.id.row_title);
        this.subtitleView = view.findViewById(R.id.row_subtitle);
        this.thumbnailView = view.findViewById(R.id.row_thumbnail);
        this.leftIcon = view.findViewById(R.id.row_left_icon);
        this.rightIcon = view.findViewById(R.id.row_right_icon);
        this.checkIcon = view.findViewById(R.id.row_check_icon);
        this.background = view.findViewById(R.id.row_background);
        this.contentContainer = view.findViewById(R.id.row_content);
        MaterialCardView materialCardView = view.findViewById(R.id.row_card);
        // The card is tinted only when the layout has a row_card and the adapter is active;
        // otherwise it keeps the color from its layout.
        if (materialCardView == null || !adapter.active) {
            return;
        }
        materialCardView.setCardBackgroundColor(DebugLog.getThemeColor(2, view.getContext()));
    }

    // Past the threshold a swipe fires once with haptic feedback; below it the icon and background follow the drag.
    public final void onSwipe(float offset, float threshold) {
        float scale;
        AppCompatImageView rightIcon = this.rightIcon;
        AppCompatImageView checkIcon = this.checkIcon;
        View background = this.background;
        if (offset < 0.0f) {
            // The frame that crosses the threshold only gives feedback and sets the flags,
            // skipping the icon and color update. Later frames past the threshold take the else
            // branch with the scale pinned at 1.
            if (!this.swipedLeft && Math.abs(offset) > threshold) {
                this.itemView.performHapticFeedback(1, 2);
                this.swipedRight = false;
                this.swipedLeft = true;
            } else {
                if (Math.abs(offset) > threshold) {
                    scale = 1.0f;
                } else {
                    // Below the threshold the scale comes from TileMath.remap of the distance over
                    // the range 0 to threshold into 0 to 1.
                    scale = TileMath.remap(Math.abs(offset), 0.0f, threshold, 0.0f, 1.0f);
                }
                checkIcon.setScaleX(scale);
                checkIcon.setScaleY(scale);
                Object lock = ContextHelper.lock;
                int color = ColorResolver.resolveColor(this.itemView.getContext(), R.color.cloud_synced);
                // The same scale drives the blend between the surface color and cloud_synced, so
                // icon size and background tint change together.
                background.setBackgroundColor(ColorBlender.blend(scale, ColorResolver.resolveColor(this.itemView.getContext(), R.color.surface), color));
            }
        } else if (offset > 0.0f) {
            if (!this.swipedRight && Math.abs(offset) > threshold) {
                this.itemView.performHapticFeedback(1, 2);
                this.swipedLeft = false;
                this.swipedRight = true;
            } else {
                // Mirror of the left branch, using rightIcon and local_only.
                float rightScale = 1.0f;
                if (Math.abs(offset) > threshold) {
                    rightScale = 1.0f;
                } else {
                    rightScale = TileMath.remap(Math.abs(offset), 0.0f, threshold, 0.0f, 1.0f);
                }
                rightIcon.setScaleX(rightScale);
                rightIcon.setScaleY(rightScale);
                Object lock = ContextHelper.lock;
                int rightColor = ColorResolver.resolveColor(this.itemView.getContext(), R.color.local_only);
                background.setBackgroundColor(ColorBlender.blend(rightScale, ColorResolver.resolveColor(this.itemView.getContext(), R.color.surface), rightColor));
            }
        } else if (offset == 0.0f) {
            this.swipedLeft = false;
            this.swipedRight = false;
            checkIcon.setScaleX(0.0f);
            checkIcon.setScaleY(0.0f);
            checkIcon.setAlpha(1.0f);
            rightIcon.setScaleX(0.0f);
            rightIcon.setScaleY(0.0f);
            rightIcon.setAlpha(1.0f);
        }
        // Runs for every offset, including the crossing frame, so the content always sits at the
        // current offset.
        this.contentContainer.setTranslationX(offset);
    }
}
