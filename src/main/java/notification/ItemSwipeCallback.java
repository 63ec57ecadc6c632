/*
 * Connects the app-list grid to ItemTouchHelper: a drag in any of four directions swaps two slots
 * of adapter.items, and swiping is switched off.
 */
package notification;

import java.util.Collections;

import app.list.AppListAdapter;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import x0.y0_2;

/** The app-list grid: its slots are dragged in any direction to reorder; nothing is swiped away. */
public final class ItemSwipeCallback extends SimpleCallback {
    public final AppListAdapter adapter;

    public ItemSwipeCallback(AppListAdapter adapter) {
        // In ItemTouchHelper's flags, 15 is UP|DOWN|LEFT|RIGHT for grid drags, and the 0 turns off
        // every swipe direction.
        super(15, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean k(y0_2 viewHolder, y0_2 target) {
        int from = viewHolder.c();
        int to = target.c();
        // An index from c() that falls outside the list refuses the move rather than letting swap
        // throw.
        if (from < 0 || to < 0 || from >= adapter.items.size() || to >= adapter.items.size()) {
            return false;
        }
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void m(y0_2 viewHolder, int direction) {
    }
}
