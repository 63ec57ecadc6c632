package applist;

import android.content.Context;

import app.list.ItemAdapter2;
import it.wellelix.ui.edit.EditAppListActivity;

/** The app-list editor's grid of up to eight slots: an editable ItemAdapter2 whose owner is the editor. */
public final class SlotAdapter extends ItemAdapter2 {
    public EditAppListActivity activity;

    public SlotAdapter(Context context, Object listener) {
        super(context, listener);
        editable = true;
    }
}
