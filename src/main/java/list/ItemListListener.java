/*
 * Adds create-screen operations to the generic list callbacks and routes the inherited ones into
 * them: a drag request goes to the ItemViewHolder overload, an edited line to onAddItem, and a
 * lines change to onDataChanged.
 */
package list;

import java.util.List;

import app.list.ItemActionHandler;
import app.list.ItemChangeListener;
import app.list.ItemTouchHolder;
import model.ReminderLine;

/**
 * The checklist create screen behind its rows: empty lines are trimmed, a reorder hands over the new
 * order, a drag starts from a row's handle, an edited line may add the next empty one.
 */
public interface ItemListListener extends ItemActionHandler, ItemChangeListener {
    void trimEmptyItems();

    void onOrderChanged(List<ReminderLine> newOrder);

    void startDrag(ItemViewHolder holder);

    void onAddItem();

    @Override
    default void startDrag(ItemTouchHolder holder) {
        // The cast through Object hands the holder on as ItemViewHolder, so the holder passed in
        // must be an ItemViewHolder at runtime.
        startDrag((ItemViewHolder) (Object) holder);
    }

    @Override
    default void onLineEdited() {
        onAddItem();
    }

    @Override
    default void onLinesChanged() {
        onDataChanged();
    }
}
