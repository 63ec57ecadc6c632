/*
 * Connects checklist rows to ItemTouchHelper: a move swaps two lines in adapter.items, and a swipe
 * hands the row to adapter.deleteItem.
 */
package notification;

import java.util.Collections;

import app.list.ItemListAdapter;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import x0.y0_2;

/** Checklist lines: dragged up/down to reorder (drag starts from the line's handle), swiped left/right to delete. */
public final class SwipeCallback extends SimpleCallback {
    public final ItemListAdapter adapter;

    public SwipeCallback(ItemListAdapter adapter) {
        // In ItemTouchHelper's flags, 3 is UP|DOWN for dragging and 12 is LEFT|RIGHT for swiping.
        super(3, 12);
        this.adapter = adapter;
    }

    @Override
    public boolean k(y0_2 viewHolder, y0_2 target) {
        int from = viewHolder.c();
        int to = target.c();
        // A null list, or an index from c() outside it, refuses the move rather than throwing.
        if (adapter.items == null || from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) {
            return false;
        }
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void m(y0_2 viewHolder, int direction) {
        // Removal itself is left to deleteItem, which receives the index from c().
        adapter.deleteItem(viewHolder.c());
    }
}
