/*
 * Binds one Ruppu entry to a shared list card layout. The constructor looks up the common views
 * once. bind first resets values a recycled view may still carry, then sets the status colors,
 * toggle icon, selection visuals, click listeners, enabled or disabled styling, background tint,
 * tag chips and duration. Clicks are handled by CardClickListener, CardLongClickListener,
 * NoOpLongClickListener and ClickHandler, which report back to the ItemActionListener passed to
 * bind.
 */
package app.alarm.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Locale;

import compat.ColorResolver;
import model.ItemTag;
import it.wellelix.R;
import model.Ruppu;
import util.ColorBlender;
import app.core.context.ActionHandler;
import app.list.ItemActionListener;
import app.list.SelectionListener;
import app.ui.ClickHandler;
import alarm.AlarmScheduler;
import recycler.ItemHolder;

/**
 * BaseViewHolder
 * ---------------
 * Abstract list view holder for Ruppu entries.
 * This class handles the UI logic shared by its subclasses.
 */
public abstract class BaseViewHolder extends ItemHolder {
    public final ActionHandler themeHelper;

    // Common UI Elements
    public final ShapeableImageView iconView;
    public final ShapeableImageView badgeView;
    public final AppCompatImageView statusIcon;
    public final ViewGroup iconContainer;
    public final ViewGroup statusContainer;
    public final MaterialButton toggleButton;
    public final MaterialCardView cardView;
    public final ViewGroup contentContainer;
    /**
     * Pixel width of the selection outline, read once from a dimension resource; bind applies it
     * only to a selected card in selection mode and uses 0 otherwise, so the color set below is
     * shown only then.
     */
    public final int strokeWidth;

    public final ChipGroup chipGroup;
    public final ViewGroup durationContainer;
    public final TextView durationView;

    public BaseViewHolder(@NonNull View v) {
        super(v);
        // Initialize common UI elements
        this.themeHelper = new ActionHandler(v.getContext());
        toggleButton = v.findViewById(R.id.toggle_button);
        contentContainer = v.findViewById(R.id.content_container);
        iconContainer = v.findViewById(R.id.icon_container);
        cardView = v.findViewById(R.id.card_view);

        chipGroup = v.findViewById(R.id.chips_group);
        durationContainer = v.findViewById(R.id.duration_container);
        durationView = v.findViewById(R.id.duration_view);

        statusContainer = v.findViewById(R.id.status_container);
        iconView = v.findViewById(R.id.task_icon);
        statusIcon = v.findViewById(R.id.status_icon);
        badgeView = v.findViewById(R.id.selection_dot);

        strokeWidth = v.getContext().getResources().getDimensionPixelSize(R.dimen.card_selection_stroke_width);
        cardView.setStrokeColor(ColorResolver.getColor(v.getContext(), R.color.selection_stroke));
    }

    /**
     * Common binding logic for toggle, selection, background, etc.
     */
    public void bind(Ruppu item, ItemActionListener listener, boolean selectionMode, boolean isSelected, SelectionListener selectionListener) {
        // --- Clear stale animation state ---
        this.itemView.setTransitionName(String.valueOf(item.getId()));
        // Holders are recycled, so elevation, alpha and scale that an earlier animation may have
        // left are set back to fixed starting values before anything else; the transition name
        // ties the view to the item id.
        cardView.setCardElevation(0);
        contentContainer.setAlpha(0);
        itemView.setScaleX(1f);
        itemView.setScaleY(1f);
        iconContainer.setScaleX(1f);
        cardView.setScaleX(1f);
        cardView.setScaleY(1f);
        bindStatus(item);

        // A running item gets the play-to-stop animated icon, any other item stop-to-play; for a
        // disabled item this is replaced by the stop triangle further down.
        final int toggleIcon = item.isRunning() ? R.drawable.ic_anim_arb_play_to_stop : R.drawable.ic_anim_arb_stop_to_play;
        toggleButton.setIconResource(toggleIcon);

        // The badge and the outline follow one rule: shown only when selection mode is on and this
        // item is selected. The badge animates its scale over 400 ms instead of jumping.
        float targetScale = (selectionMode && isSelected) ? 1f : 0f;
        badgeView.animate().scaleX(targetScale).scaleY(targetScale).setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator());

        cardView.setStrokeWidth((selectionMode && isSelected) ? strokeWidth : 0);

        // Outside selection mode a card tap opens the item (action 0) and the toggle button
        // reports a change (action 1); long-press toggles selection only when a selection listener
        // was given. In selection mode a tap toggles selection (action 2), and long-press gets a
        // listener that returns false.
        if (!selectionMode) {
            // --- Click listeners for default mode ---
            cardView.setOnClickListener(new CardClickListener(this, listener, item, 0));
            if (selectionListener != null) cardView.setOnLongClickListener(new CardLongClickListener(this, listener, item));

            // Set the click listener for the toggle button
            toggleButton.setOnClickListener(new CardClickListener(this, listener, item, 1));
        } else {
            // --- Click listeners for selection mode ---
            cardView.setOnClickListener(new CardClickListener(this, listener, item, 2));
            cardView.setOnLongClickListener(new NoOpLongClickListener());

            toggleButton.setOnClickListener(new ClickHandler(4, this));
        }

        // One value drives alpha and scale, so in selection mode the toggle button shrinks and
        // fades out over 210 ms and grows back when the mode ends.
        float targetAlpha = selectionMode ? 0f : 1f;

        toggleButton.animate()
                    .alpha(targetAlpha)
                    .scaleX(targetAlpha)
                    .scaleY(targetAlpha)
                    .setDuration(210)
                    .setInterpolator(new DecelerateInterpolator());

        // Set the toggle button state
        if (item.isDisabled()) {
            // A disabled item keeps the button visible but not clickable, and the card and button
            // share the disabled color so the button blends into the card.
            toggleButton.setIconResource(R.drawable.ic_anim_stop_triangle);
            toggleButton.setVisibility(View.VISIBLE);
            toggleButton.setEnabled(false);
            toggleButton.setClickable(false);

            // Style for DISABLED state
            cardView.setCardBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.card_disabled));
            toggleButton.setBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.card_disabled));
            toggleButton.setIconTint(ColorStateList.valueOf(ColorResolver.getColor(cardView.getContext(), R.color.card_disabled_icon)));
        } else {
            // Style for ENABLED state (set to defaults)
            cardView.setCardBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.surface_card));
            toggleButton.setBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.surface_card));
            toggleButton.setIconTint(ColorStateList.valueOf(ColorResolver.getColor(cardView.getContext(), R.color.on_surface)));
            // Enabled and clickable are set back explicitly because this holder may have shown a
            // disabled item before.
            toggleButton.setEnabled(true);
            toggleButton.setClickable(true);
        }

        // Set the background color from the item
        bindBackground(item);
        bindChips(item.getTags());

        bindDuration(item.getDuration());
    }

    public final void bindDuration(long millis) {
        // A duration of zero or less hides the container, but the text is still formatted and set
        // in every case.
        int duration_visibility = (millis > 0) ? View.VISIBLE : View.GONE;
        durationContainer.setVisibility(duration_visibility);
        String text = AlarmScheduler.formatDuration(millis, itemView.getContext());
        durationView.setText(text);
    }

    public final void bindStatus(Ruppu item) {
        // Alpha is used instead of visibility, so the status container keeps its place in the
        // layout whether or not it shows.
        boolean in_show_status = (themeHelper.isBackendEnabled() && (item.getStatus() == 10 || item.getStatus() == 8 || item.getStatus() == 7 || item.getStatus() == 6 || item.getStatus() == 4));
        // Show the status container only for these statuses while the backend is enabled
        statusContainer.setAlpha(in_show_status ? 1f : 0f);

        // Colors depend on whether the item has a file id
        Context context = itemView.getContext();
        // An empty file id selects the local-only pair of colors and any other id the cloud-synced
        // pair; the icon background and the status tint follow the same test.
        int status_color = item.getFileId().isEmpty() ? R.color.local_only : R.color.cloud_synced;
        int iconColor = ColorResolver.getColor(context, status_color);
        iconView.setBackgroundColor(iconColor);

        int onIconColor = item.getFileId().isEmpty() ? R.color.local_only_icon : R.color.cloud_synced_icon;

        ColorStateList statusIconColor = ColorStateList.valueOf(ColorResolver.getColor(itemView.getContext(), onIconColor));
        statusIcon.setImageTintList(statusIconColor);
    }

    public final void bindChips(List<ItemTag> tags) {
        if (tags != null && !tags.isEmpty()) {
            // At most three chips are shown. With more tags the third chip is swapped for a count
            // chip given remainingCount + 1: for five tags, two name chips show and the count chip
            // gets 3.
            final int maxVisibleChips = 3;
            // Old chips are cleared only when there are tags; with a null or empty list the group
            // is only hidden at the end, whatever it still holds.
            chipGroup.removeAllViews();

            int displayedCount = 0;
            for (int i = 0; i < tags.size(); i++) {
                if (displayedCount < maxVisibleChips) {
                    String tagName = tags.get(i).getName();
                    Chip chip = new Chip(chipGroup.getContext(), null);
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setText(tagName);
                    chip.setClickable(false);
                    chip.setEnabled(false);
                    chipGroup.addView(chip);
                    displayedCount++;
                } else {
                    // Stop adding more chips once the limit is reached
                    break;
                }
            }

            int remainingCount = tags.size() - displayedCount;
            if (remainingCount > 0) {
                // displayedCount is 3 here, because tags remain only after the loop filled all
                // three slots, so index 2 is the last name chip.
                chipGroup.removeViewAt(displayedCount - 1);

                // Create and add a chip with the count of remaining tags.
                String remainingText = String.format(Locale.getDefault(), itemView.getContext().getString(R.string.tag_chip_more), remainingCount + 1);
                Chip remainingChip = new Chip(chipGroup.getContext(), null);
                remainingChip.setEnsureMinTouchTargetSize(false);
                remainingChip.setText(remainingText);
                remainingChip.setClickable(false);
                remainingChip.setEnabled(false);
                chipGroup.addView(remainingChip);
            }
        }
        chipGroup.setVisibility((tags != null && !tags.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Colors change only for an item with a non-empty background: without a highlight the card and
     * button get a 0.80 blend of the card and accent colors, with one the plain card color. bind
     * calls this after its enabled or disabled styling, so this color replaces that one; with an
     * empty background the earlier color stays.
     */
    public final void bindBackground(Ruppu item) {
        if (!item.getBackground().isEmpty()) {
            if (item.getHighlight().isEmpty()) {
                var sColor = ColorResolver.getColor(cardView.getContext(), R.color.surface_card);
                var eColor = ColorResolver.getColor(cardView.getContext(), R.color.surface_accent);
                var tintColor = ColorBlender.blend(0.80f, sColor, eColor);

                cardView.setCardBackgroundColor(tintColor);
                toggleButton.setBackgroundColor(tintColor);
            } else {
                cardView.setCardBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.surface_card));
                toggleButton.setBackgroundColor(ColorResolver.getColor(cardView.getContext(), R.color.surface_card));
            }
        }
    }

    public static final int NO_POSITION = 0;
}
