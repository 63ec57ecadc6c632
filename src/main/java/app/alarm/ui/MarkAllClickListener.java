/*
 * Turns a tap on the checklist's mark-all button into either a card click or a start request to
 * ActionIntentService. The request carries the item id and the active flag. All state is captured
 * when CheckListHolder binds, so a tap after the lines change but before a rebind sends the action
 * for the old state.
 */
package app.alarm.ui;

import android.content.Intent;
import android.view.View;

import it.wellelix.core.services.ActionIntentService;
import model.Ruppu;

/**
 * Check-all / uncheck-all button. It sends the request to ActionIntentService for this item, or
 * toggles selection in selection mode.
 */
public final class MarkAllClickListener implements View.OnClickListener {
    public final CheckListHolder holder;
    public final boolean selectionMode;
    public final boolean checkedAll;
    public final Ruppu item;

    public MarkAllClickListener(CheckListHolder holder, boolean selectionMode, boolean checkedAll, Ruppu item) {
        this.holder = holder;
        this.selectionMode = selectionMode;
        this.checkedAll = checkedAll;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (selectionMode) {
            holder.cardView.callOnClick();
        } else {
            Intent intent = new Intent(holder.itemView.getContext(), ActionIntentService.class);
            // checkedAll chooses the action: change_uncheck_all when every line was checked at
            // bind, change_mark_all otherwise.
            intent.setAction(checkedAll ? "change_uncheck_all" : "change_mark_all");
            intent.putExtra("change_extra_id", item.getId());
            intent.putExtra("extra_is_active", item.isActive());
            holder.itemView.getContext().startService(intent);
        }
    }
}
