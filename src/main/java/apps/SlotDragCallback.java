/*
 * Drag callback for the slot grid. A move swaps two slots in the adapter's list, notifies the
 * adapter, then reports the change. Swiping is off, so the swipe hook does nothing.
 */
package apps;

import java.util.Collections;

import applist.SlotAdapter;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import x0.y0_2;

/** Slots of the app-list editor are dragged in any direction to reorder them; nothing is swiped away. */
public final class SlotDragCallback extends SimpleCallback {
    public final SlotAdapter adapter;

    public SlotDragCallback(SlotAdapter adapter) {
        super(15, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean k(y0_2 viewHolder, y0_2 target) {
        int from = viewHolder.c(), to = target.c();
        // Positions outside the list, such as -1 for a holder already detached, refuse the move
        // and leave the list unchanged.
        if (from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) return false;
        // This is a swap, not a remove-and-insert: dragging slot 0 onto slot 2 exchanges those two
        // and leaves slot 1 in place.
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        adapter.listChanged();
        return true;
    }

    @Override
    public void m(y0_2 viewHolder, int direction) {
    }
}
