/*
 * Keeps the adapter a checklist row belongs to and points the inherited drag controller at the
 * adapter's item change listener.
 */
package app.list;

import android.view.View;

/** A checklist row with a checkbox; adapter is the list it belongs to (CheckChangeListener kind 1). */
public abstract class ItemSwitchHolder extends ItemTouchHolder {
    public final ItemListAdapter adapter;

    protected ItemSwitchHolder(ItemListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The listener is read when a drag starts, not at construction; with no listener set, the
        // drag request is dropped.
        owner.dragController = holder -> {
            if (adapter.itemChangeListener != null) adapter.itemChangeListener.startDrag(holder);
        };
    }
}
