/*
 * Lets a checklist editor remove lines: delete finds the editor's ItemListAdapter, drops the line
 * from its items, submits that list again and then calls onItemRemoved.
 */
package app.list;

import it.wellelix.ui.create.CreateListActivity;
import it.wellelix.ui.edit.EditListActivity;
import model.ReminderLine;

/**
 * The checklist editor behind ItemListAdapter's rows. A removed line leaves the adapter's rows and
 * goes to onItemRemoved; an edited line and a checked/unchecked line reach onLineEdited /
 * onLinesChanged, which editors override.
 */
public interface ItemActionHandler {
    void onItemRemoved(ReminderLine item);

    default void delete(ReminderLine item) {
        // An implementer that is not an EditListActivity must be a CreateListActivity, or this
        // cast fails.
        ItemListAdapter adapter = this instanceof EditListActivity ? ((EditListActivity) this).itemsAdapter : ((CreateListActivity) this).listAdapter;
        adapter.items.remove(item);
        adapter.submitList(adapter.items);
        // Called after the rows change, so the editor sees the list without the line.
        onItemRemoved(item);
    }

    default void onLineEdited() {
    }

    default void onLinesChanged() {
    }
}
