/*
 * A dialog confirm handler whose kind picks the action. Kind 1 launches the sign-in intent. Any
 * other kind deletes every selected item after clearing its notification and alarm, then clears
 * the selection and refreshes the lists.
 */
package app.dialog;

import android.content.DialogInterface;

import app.list.SelectableAdapter;
import it.wellelix.ui.main.MainActivity;
import model.Ruppu;
import scheduling.ReminderScheduler;

/**
 * A confirm button of the home screen's dialogs. Kind 1 (sign-in offer) starts Google sign-in
 * through the screen's sign-in launcher; kind 2 (delete prompt) deletes the selected items with
 * their reminders and notifications.
 */
public class ConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ConfirmListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.launch(0, activity.signInClient.getSignInIntent());
            return;
        }
        // The cast goes through Object so that the compiler accepts it. The controller must really
        // be a SelectableAdapter, or this throws ClassCastException.
        SelectableAdapter adapter = (SelectableAdapter) (Object) activity.selectionController;
        for (Ruppu item : adapter.getSelectedItems()) {
            // The notification and the alarm are cancelled before each row is deleted, using the
            // item already in memory.
            app.notification.NotificationHelper.removeNotification(activity, item);
            ReminderScheduler.cancelAlarm(activity, item);
            activity.itemRepository.deleteById(item.getId());
        }
        // Runs after the loop, so every selected item is handled before the selection is emptied.
        adapter.clearSelection();
        // Reloads the active items from the repository, so the lists show only what is left after
        // the deletes.
        activity.updateItemLists(activity.itemRepository.getActive());
    }
}
