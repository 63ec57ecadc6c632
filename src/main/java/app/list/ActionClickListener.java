/*
 * Handles clicks on a checklist line through its ActionViewHolder, either focusing the line's text
 * or deleting its row from the adapter.
 */
package app.list;

import android.view.View;

/** Clicks on a checklist line: mode 0 the text (focuses it), mode 1 the clear button (removes the line). */
public final class ActionClickListener implements View.OnClickListener {
    public final ActionViewHolder holder;
    public final int mode;

    public ActionClickListener(ActionViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            holder.editText.requestFocus();
            return;
        }
        // getBindingAdapterPosition is -1 while the row has no adapter position, so the bounds
        // check skips deletion then, as it does for any stale index.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < holder.adapter.getItemCount()) holder.adapter.deleteItem(position);
    }
}
