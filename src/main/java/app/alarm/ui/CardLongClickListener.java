/*
 * On long press, calls onItemToggled for the item at the holder's position read at that moment,
 * then clears the card's pressed state and returns true, so the press counts as handled and no
 * ordinary click follows.
 */
package app.alarm.ui;

import android.view.View;

import model.Ruppu;
import app.list.ItemActionListener;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final ItemActionListener listener;
    public final Ruppu item;

    public CardLongClickListener(BaseViewHolder holder, ItemActionListener listener, Ruppu item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        int pos = holder.getPosition();
        listener.onItemToggled(item, pos);

        holder.cardView.setPressed(false);
        return true;
    }
}
