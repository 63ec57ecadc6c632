/*
 * Ends the pending deletion of a swiped item when its undo snackbar is dismissed for any reason;
 * MainActivity's isUndoPending flag and lastRemovedItem decide between restoring the stored copy
 * and deleting through its itemRepository.
 */
package app.home;

import it.wellelix.ui.main.MainActivity;
import model.Ruppu;
import com.google.android.material.snackbar.Snackbar;

/**
 * The undo snackbar of a removed item went away: after undo the stored copy taken before the
 * removal is put back; otherwise the removal stands and the item is deleted.
 */
public final class SnackbarCallback extends Snackbar.Callback {
    public final MainActivity activity;
    public final int position;
    public final Ruppu item;

    public SnackbarCallback(MainActivity activity, int position, Ruppu item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        // A restore needs both the undo flag and a stored copy; without the copy the item is
        // deleted even after an undo.
        if (activity.isUndoPending && activity.lastRemovedItem != null) {
            activity.lastRemovedItem.setPendingDelete(false);
            activity.itemRepository.save(activity.lastRemovedItem);
        } else {
            activity.itemRepository.delete(item);
        }
        // Cleared on both paths so the next removal starts with no pending undo.
        activity.isUndoPending = false;
    }
}
