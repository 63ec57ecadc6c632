/*
 * AppListAdapter for the editor's slot grid, switched to editable in the constructor so every
 * instance allows editing. The owning EditAppListActivity is set afterwards through activity.
 */
package applist;

import android.content.Context;

import app.list.AppListAdapter;
import it.wellelix.ui.edit.EditAppListActivity;

/** The app-list editor's grid of up to eight slots: an editable AppListAdapter whose owner is the editor. */
public final class SlotAdapter extends AppListAdapter {
    public EditAppListActivity activity;

    public SlotAdapter(Context context, Object listener) {
        super(context, listener);
        editable = true;
    }
}
