/*
 * ItemTouchHelper callback that reorders the checklist adapter's list when a dragged row passes
 * over another. It swaps the two positions, notifies the adapter and, when the action handler is a
 * DragCallbacks, passes it the new order.
 */
package app.notification;

import java.util.ArrayList;
import java.util.Collections;

import app.list.DragCallbacks;
import app.list.ItemListAdapter;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import x0.y0_2;

/** The checklist editor's rows are dragged up and down to reorder them; the editor gets each new order. */
public final class AdapterTouchCallback extends SimpleCallback {
    public final ItemListAdapter adapter;

    public AdapterTouchCallback(ItemListAdapter adapter) {
        // Drag flags 3 mean up plus down (1 | 2), and swipe flags 0 leave swiping off.
        super(3, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean k(y0_2 viewHolder, y0_2 target) {
        int from = viewHolder.c(), to = target.c();
        // A null list, or a negative or out-of-range position, refuses the move without touching
        // the list.
        if (adapter.items == null || from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) return false;
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        // A copy is passed, so later swaps do not change the list the handler received.
        if (adapter.actionHandler instanceof DragCallbacks) {
            ((DragCallbacks) adapter.actionHandler).onItemsReordered(new ArrayList<>(adapter.items));
        }
        return true;
    }

    @Override
    public void m(y0_2 viewHolder, int direction) {
    }
}
