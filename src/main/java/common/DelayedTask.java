/*
 * Runs one short UI step chosen by kind against target. Target is cast to the screen or delegate
 * type that kind expects, so a wrong pairing fails with ClassCastException only when the task
 * runs. Two constructors accept the same pair in either order. Kinds not listed reach the default
 * case and do nothing. Most cases touch views, which Android allows only on the main thread.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import app.create.BaseCreateActivity;
import app.ui.ClearTextEndIconDelegate;
import app.wellelix.dispatch.TaskDispatcher;
import com.google.android.gms.internal.auth.k_2;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.create.CreateImageActivity;
import it.wellelix.ui.create.CreateLinkActivity;
import it.wellelix.ui.create.CreateLocationActivity;
import it.wellelix.ui.create.CreateNoteActivity;
import it.wellelix.ui.create.CreateQrActivity;
import it.wellelix.ui.main.SearchActivity;
import it.wellelix.ui.share.ShareActivity;

/**
 * The screens' short delayed steps, posted to the main looper; kind picks the step and the type of
 * target: 0 restarts the QR scanner, 10 settles a side sheet, 11 refreshes a clear-text icon, 17 and 26 open the
 * subscription screen for a result (free limit reached), 18 leaves only the first empty
 * app-list slot tappable, 19 finishes the image screen, 20 puts the
 * keyboard on the link field, 21 looks up the address of the picked map point, 22 puts it on the
 * note's body, 25 refreshes the search screen's empty state.
 */
public class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The same as the other constructor with the arguments swapped; both build identical tasks.
     */
    public DelayedTask(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CreateQrActivity activity = (CreateQrActivity) target;
                // Without the camera permission the task does nothing, and scanning stays stopped.
                if (activity.hasCameraPermission()) activity.scannerController.g();
                return;
            }
            case 10:
                // This kind is handed to DeferredAction with the same kind and target instead of
                // being handled here.
                new app.deferred.DeferredAction(10, target).run();
                return;
            case 11: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Runs the end icon through its animation using the visibility it currently has.
                delegate.animateEndIcon(delegate.isEndIconVisible());
                return;
            }
            case 17: {
                BaseCreateActivity activity = (BaseCreateActivity) target;
                // Launches through the screen's secondaryLauncher, so the subscription answer
                // reaches that launcher's callback.
                activity.secondaryLauncher.s(new Intent(activity, SubscribeActivity.class));
                return;
            }
            case 18: {
                // As the edit screen does after a change: only the first slot showing its plus stays tappable.
                it.wellelix.ui.create.CreateAppListActivity activity = (it.wellelix.ui.create.CreateAppListActivity) target;
                // shown turns true at the first holder with a visible plus button; after that,
                // plus is false for every later slot.
                boolean shown = false;
                // Only grid positions 0 to 7 are examined.
                for (int position = 0; position < 8; position++) {
                    app.list.ListItemHolder holder = (app.list.ListItemHolder) activity.appGrid.findViewHolderForPosition(position, false);
                    // A position with no laid-out holder is skipped and keeps its clickable state.
                    if (holder == null) continue;
                    // For example, if slots 2 and 5 both show a plus, slot 2 becomes clickable and
                    // slot 5 does not. Slots without a plus become unclickable too.
                    boolean plus = !shown && holder.plusButton != null && holder.plusButton.getVisibility() == View.VISIBLE;
                    shown |= plus;
                    holder.itemView.setClickable(plus);
                }
                return;
            }
            case 19:
                ((CreateImageActivity) target).finishEditing();
                return;
            case 20:
                showKeyboard(((CreateLinkActivity) target).searchInput);
                return;
            case 21: {
                CreateLocationActivity activity = (CreateLocationActivity) target;
                // The coordinates are copied before the lambda, so the lookup uses the point
                // picked at this moment even if the fields change later.
                double latitude = activity.latitude, longitude = activity.longitude;
                // The geocoder call runs inside the callable, and its list goes to TaskDispatcher
                // kind 18 with the activity.
                new k_2(21).j(() -> {
                    List<Address> found = activity.geocoder.getFromLocation(latitude, longitude, 1);
                    // A null answer from getFromLocation becomes an empty list, so the callable
                    // never returns null.
                    return found == null ? new java.util.ArrayList<Address>() : found;
                }, new TaskDispatcher(18, activity));
                return;
            }
            case 22:
                showKeyboard(((CreateNoteActivity) target).bodyField);
                return;
            case 25: {
                SearchActivity activity = (SearchActivity) target;
                // The empty-state text shows only when the adapter holds zero items.
                activity.emptyText.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                return;
            }
            case 26: {
                ShareActivity activity = (ShareActivity) target;
                // This is the same subscription launch as kind 17, but through the share screen's
                // resultLauncher.
                activity.resultLauncher.s(new Intent(activity, SubscribeActivity.class));
                return;
            }
            default:
        }
    }

    /**
     * A null field is ignored. Focus comes first because showSoftInput acts on the focused view,
     * and a missing InputMethodManager skips the request.
     */
    private static void showKeyboard(EditText field) {
        if (field == null) return;
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
