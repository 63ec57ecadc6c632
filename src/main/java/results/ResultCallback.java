/*
 * Handles an activity result by turning a returned shortcut into an app list entry on the edit
 * screen. Nothing happens unless the kind is 2 and the result is an ActivityResult.
 */
package results;

import android.app.Activity;
import android.content.Intent;

import app.util.ItemUtils;
import imaging.ImageDecoder;
import it.wellelix.ui.edit.EditAppListActivity;
import model.AppListEntry;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Activity result callback; kind 2: the shortcut an app hands back joins the app list being edited, with the picked row's icon. */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void g(Object result) {
        if (kind != 2 || !(result instanceof ActivityResult)) return;
        ActivityResult r = (ActivityResult) result;
        Intent shortcut = r.v == null ? null : r.v.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // Continues only when the result passes the RESULT_OK check and holds a shortcut intent; a
        // result without an intent already gave null above.
        if (r.q != Activity.RESULT_OK || shortcut == null) return;
        // For kind 2, owner must be an EditAppListActivity, or this cast throws
        // ClassCastException.
        EditAppListActivity activity = (EditAppListActivity) owner;
        // The entry takes the screen's encoded icon bitmap, the shortcut name, and the shortcut
        // intent as a uri string from toUri(0).
        AppListEntry entry = new AppListEntry(ImageDecoder.encode(activity.iconBitmap), r.v.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), shortcut.toUri(0));
        // The refresh and togglePicker(false) run only when tryAddApp reports that the entry was
        // added.
        if (activity.tryAddApp(entry)) {
            activity.refreshSaveButton();
            ItemUtils.togglePicker(activity, false, activity.selectedIcon, activity.pickerCard);
        }
    }
}
