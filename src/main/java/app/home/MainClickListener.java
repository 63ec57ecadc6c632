/*
 * One click listener for the main screen that chooses its behaviour from an action code fixed at
 * construction. Codes 0 and 1 collapse the account card, then post MainDelayedAction 0 (the
 * sign-in dialog) or 2 (sign-out) 500 ms later. Codes 3 and 5 open the account card or the delete
 * confirm card, code 4 closes the exit confirm card and posts action 6, and code 6 starts the
 * search screen.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.util.ItemUtils;

import it.wellelix.ui.main.MainActivity;
import it.wellelix.ui.main.SearchActivity;
import androidx.core.app.ActivityOptionsCompat;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any code not listed, such as 7, falls to default and only sets isUndoPending.
        switch (action) {
            case 0:
                ItemUtils.animateCard(activity, false, activity.expandedCard, activity.expandedCardPanel);
                activity.dimOverlay.animate().alpha(0.0f).setDuration(220);
                // The 500 ms delay outlasts the 220 ms fade, so the dialog appears after the
                // overlay has cleared.
                new Handler(activity.getMainLooper()).postDelayed(new MainDelayedAction(activity, 0), 500);
                break;
            case 1:
                ItemUtils.animateCard(activity, false, activity.expandedCard, activity.expandedCardPanel);
                activity.dimOverlay.animate().alpha(0.0f).setDuration(220);
                new Handler(activity.getMainLooper()).postDelayed(new MainDelayedAction(activity, 2), 500);
                break;
            case 2:
                activity.selectionController.clearSelection();
                break;
            case 3:
                ItemUtils.animateCard(activity, true, activity.expandedCard, activity.expandedCardPanel);
                // The open animation fades the dim overlay in over 210 ms, slightly faster than
                // the 220 ms close.
                activity.dimOverlay.animate().alpha(1.0f).setDuration(210);
                break;
            case 4:
                ItemUtils.animateFab(activity, false, activity.fab, activity.exitConfirmCard);
                activity.dimOverlay.animate().alpha(0.0f).setDuration(210);
                // Action 6 has no case in MainDelayedAction, so it reaches the default branch and
                // opens the changelog page.
                new Handler(activity.getMainLooper()).postDelayed(new MainDelayedAction(activity, 6), 500);
                break;
            case 5:
                ItemUtils.animateFab(activity, true, activity.fab, activity.deleteConfirmCard);
                activity.dimOverlay.animate().alpha(1.0f).setDuration(210);
                break;
            case 6:
                View view2 = activity.primaryCard;
                String transitionName = view2.getTransitionName();
                // The shared element is the primary card under its own transition name, so
                // SearchActivity must use the same name for the animation to connect.
                activity.transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view2, transitionName);
                activity.startActivity(new Intent(activity, SearchActivity.class), activity.transitionOptions.y.toBundle());
                break;
            default:
                activity.isUndoPending = true;
        }
    }
}
