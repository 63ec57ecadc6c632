/*
 * Shows NotificationItem rows, each with a title, an icon and a progress spinner, in a
 * RecyclerView list. Rows are created as ProgressViewHolder from the item_action layout and bound
 * by position. An item without an intent shows only the spinner, while a loaded item hides it and
 * gets a tap handler. The shared ItemDiffCallback decides what changed between submitted lists.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import notification.NotificationItem;

import listeners.ItemClickWrapper;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;
import it.wellelix.R;

public final class ActionListAdapter extends BaseListAdapter {
    /**
     * Type 6 falls to the default branches of ItemDiffCallback: any two items count as the same
     * item but never as equal content, so each update rebinds every row.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);
    public final ItemClickListener clickListener;
    /**
     * Read by ProgressViewHolder only when a row is created, so changing it affects only rows
     * created afterwards.
     */
    public boolean compact;
    public final Context context;

    public ActionListAdapter(Context context, ItemClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ProgressViewHolder viewHolder = (ProgressViewHolder) baseViewHolder;
        NotificationItem item = (NotificationItem) getItem(position);
        // Without an intent the item is still loading.
        if (item.intent == null) {
            // Clears the title, icon and tap so a recycled row does not show or launch an earlier
            // item while loading.
            viewHolder.titleView.setText(null);
            viewHolder.iconView.setImageDrawable(null);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.progressView.setVisibility(View.VISIBLE);
            return;
        }
        viewHolder.progressView.setVisibility(View.GONE);
        viewHolder.titleView.setText(item.title);
        viewHolder.iconView.setImageDrawable(item.icon);
        viewHolder.itemView.setOnClickListener(new ItemClickWrapper(viewHolder, 4, item));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new ProgressViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_action, parent, false));
    }
}
