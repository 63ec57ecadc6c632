/*
 * Handles touch events for four kinds of owner: kind 0 tracks tap timing on an
 * AppCompatBaseActivity, kind 1 starts a drag for a list item, kind 2 forwards clicks on
 * CreateLocationActivity, and any other kind dismisses MainActivity's overlay cards. A mismatched
 * owner throws ClassCastException at the cast, and each branch's return value tells the view
 * whether the touch was consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.list.ItemTouchHolder;
import app.tasks.AppCompatBaseActivity;

import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.main.MainActivity;

import app.util.ItemUtils;

/** Shared touch listener; {@code kind} selects the behaviour and the type of {@code owner}. */
public final class ActionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public ActionTouchListener(final int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                final AppCompatBaseActivity activity0 = (AppCompatBaseActivity)owner;
                if (event.getAction() == 1) {
                    long currentTime = System.currentTimeMillis() - activity0.lastTapTime;
                    // Only a finger lift (action 1) counts; a negative gap or one over 300 ms
                    // clears tapPending, so it is still true during handleTap only when this tap
                    // follows the previous one within 300 ms.
                    if (currentTime < 0L || currentTime > 300L) {
                        activity0.tapPending = false;
                    }

                    activity0.handleTap();
                    activity0.tapPending = true;
                    activity0.lastTapTime = System.currentTimeMillis();
                }

                // Returns false so the event is not consumed and the view still handles it.
                return false;
            case 1:
                final ItemTouchHolder itemTouchHolder = (ItemTouchHolder)owner;
                // Action 0 is ACTION_DOWN, so the drag begins as soon as the finger touches,
                // without a long press.
                if (event.getActionMasked() == 0) {
                    itemTouchHolder.owner.dragController.startDrag(itemTouchHolder);
                }

                if (event.getActionMasked() == 1) {
                    view.performClick();
                }

                // Always consumes the event, so performClick above is the only way the view gets
                // its click.
                return true;
            case 2:
                final CreateLocationActivity activity2 = (CreateLocationActivity)owner;
                if (event.getActionMasked() == 1) {
                    view.performClick();
                }

                // Consumes touches only while mapView is partly transparent: alpha 0.5 returns
                // true, alpha 1.0 lets them through.
                return activity2.mapView.getAlpha() < 1.0F;
            default:
                final MainActivity activity3 = (MainActivity)owner;
                // On touch down the first visible panel, checked in this order, is hidden and the
                // dim overlay fades out over 210 ms; only one panel closes per touch.
                if (event.getActionMasked() == 0) {
                    if (activity3.deleteConfirmCard.getVisibility() == View.VISIBLE) {
                        ItemUtils.hideCard(activity3, false, activity3.fab, activity3.deleteConfirmCard);
                        activity3.dimOverlay.animate().alpha(0.0F).setDuration(210L);
                        return true;
                    }

                    if (activity3.exitConfirmCard.getVisibility() == View.VISIBLE) {
                        ItemUtils.hideCard(activity3, false, activity3.fab, activity3.exitConfirmCard);
                        activity3.dimOverlay.animate().alpha(0.0F).setDuration(210L);
                        return true;
                    }

                    if (activity3.expandedCardPanel.getVisibility() == View.VISIBLE) {
                        ItemUtils.hideExpandedCard(activity3, false, activity3.expandedCard, activity3.expandedCardPanel);
                        activity3.dimOverlay.animate().alpha(0.0F).setDuration(210L);
                        return true;
                    }
                }

                if (event.getActionMasked() == 1) {
                    view.performClick();
                }

                // When no panel was closed, the touch is consumed only if one of the three panels
                // is visible.
                handled = activity3.deleteConfirmCard.getVisibility() == View.VISIBLE || activity3.exitConfirmCard.getVisibility() == View.VISIBLE || activity3.expandedCardPanel.getVisibility() == View.VISIBLE;
                return handled;
        }
    }
}
