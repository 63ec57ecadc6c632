/*
 * Forwards a tap on a list row to the owning adapter's callback, with the row's item and the
 * tapped view. One listener is built per row from the holder, a kind code and the item.
 */
package app.common;

import android.view.View;

import app.list.ItemViewHolder;
import model.Ruppu;

/** A tapped row of ItemRowAdapter (kind 1): the adapter's HomeCallback gets the item and the row. */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final int kind;
    public final Ruppu item;

    public ItemClickListener(ItemViewHolder holder, int kind, Ruppu item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The callback may be unset, and the tap is then ignored. It is read through the holder at
        // click time, so a callback set after binding still gets the tap.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemClicked(item, view);
    }
}
