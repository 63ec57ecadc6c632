/*
 * Extends ItemChangeListener for the reorderable checklist editor, adding drag-start and reorder
 * callbacks and a startDrag default that only EditListActivity acts on.
 */
package app.list;

import java.util.List;

import it.wellelix.ui.edit.EditListActivity;
import model.ReminderLine;

/** Drag callbacks of the reorderable checklist editor: a drag starts on a row, the rows are reordered. */
public interface DragCallbacks extends ItemChangeListener {
    void onStartDrag(ItemViewHolder holder);

    void onItemsReordered(List<ReminderLine> newItems);

    /** A row's drag handle was pressed: the editor's touch helper takes the row. */
    @Override
    default void startDrag(ItemTouchHolder holder) {
        // Hands the holder to EditListActivity's itemTouchHelper through r; any other implementer
        // ignores the press.
        if (this instanceof EditListActivity) ((EditListActivity) this).itemTouchHelper.r(holder);
    }
}
