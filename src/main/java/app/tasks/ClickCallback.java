/*
 * Handles the confirm tap of the first-run selection screen. It deletes every unsynced item the
 * user did not pick, then replaces this screen with the account screen.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import java.util.List;

import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.FirstSelectionActivity;
import model.Ruppu;

/**
 * Kind 7: confirms the first-run selection. The items without a cloud copy that were not picked are
 * removed, so only the picked ones (5 at most for a free account) go on to be synced; then the
 * account screen opens.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int kind;
    public final FirstSelectionActivity activity;

    public ClickCallback(int kind, FirstSelectionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Ruppu> picked = activity.selectedList;
        // A null unsyncedList skips deletion entirely, so the tap only navigates.
        if (activity.unsyncedList != null) {
            for (Ruppu item : activity.unsyncedList) {
                boolean keep = false;
                // Items are matched by getId, so a picked copy that is a different object still
                // counts. With an empty pick list, every unsynced item is deleted.
                for (Ruppu p : picked) keep |= p.getId() == item.getId();
                if (!keep) activity.itemDao.delete(item);
            }
        }
        activity.startActivity(new Intent(activity, AccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        // finish removes the selection screen, so going back from the account screen doesn't
        // return to it.
        activity.finish();
    }
}
