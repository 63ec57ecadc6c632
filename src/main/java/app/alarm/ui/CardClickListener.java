/*
 * Forwards a card or toggle-button click to the ItemActionListener, choosing the callback by
 * action: 0 reports a click with the holder's position read at click time and its item view, 1
 * reports a change of the item, and any other value calls onItemToggled at the current position.
 */
package app.alarm.ui;

import android.view.View;

import model.Ruppu;
import app.list.ItemActionListener;

public final class CardClickListener implements View.OnClickListener {
    public final int action;
    public final BaseViewHolder holder;
    public final ItemActionListener listener;
    public final Ruppu item;

    public CardClickListener(BaseViewHolder holder, ItemActionListener listener, Ruppu item, int action) {
        this.action = action;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                listener.onItemClicked(item, holder.getPosition(), holder.itemView);
                break;
            case 1:
                int pos = holder.getPosition();
                listener.onItemChanged(item);
                break;
            default:
                pos = holder.getPosition();
                listener.onItemToggled(item, pos);
                break;
        }
    }
}
