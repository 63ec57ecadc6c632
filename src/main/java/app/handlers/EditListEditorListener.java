/*
 * Answers the editor action of a text field in EditListActivity by giving focus to the input of
 * the item holder that itemsRecycler returns for position 0.
 */
package app.handlers;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import app.list.ListItemHolder;

import it.wellelix.ui.edit.EditListActivity;

/** Moves focus to the first list item when the editor action fires in EditListActivity. */
public final class EditListEditorListener implements TextView.OnEditorActionListener {

    public final EditListActivity activity;

    public EditListEditorListener(EditListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        EditListActivity a = activity;
        a.itemsRecycler.f0(0);
        // The returned holder may be null, so focus only moves when a holder exists; the log line
        // prints null in that case.
        ListItemHolder holder = (ListItemHolder) a.itemsRecycler.F(0);
        Log.e("EditListActivity", "onEditorAction: " + holder);
        if (holder != null) holder.input.requestFocus();
        // Returning true marks the action as consumed, so the system's default handling for that
        // editor action does not run.
        return true;
    }
}
