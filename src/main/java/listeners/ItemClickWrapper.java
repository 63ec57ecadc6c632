/*
 * Forwards a row tap to the adapter's click listener, passing the item that was bound to the row
 * at construction.
 */
package listeners;

import android.view.View;

import app.list.ProgressViewHolder;
import notification.NotificationItem;

/** A tapped app row of ActionListAdapter (kind 4): the adapter's listener gets the row's item. */
public final class ItemClickWrapper implements View.OnClickListener {
    public final ProgressViewHolder holder;
    public final int kind;
    public final NotificationItem item;

    public ItemClickWrapper(ProgressViewHolder holder, int kind, NotificationItem item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set or cleared after binding still takes
        // effect; with none set, the tap does nothing.
        if (holder.adapter.clickListener != null) holder.adapter.clickListener.onItemClick(item);
    }
}
