/*
 * Shows a Ruppu item's child items in a nested RecyclerView backed by its own AppListAdapter. The
 * adapter is created once per holder. Each bind submits the item's child list through the
 * adapter's differ, together with a PlayerTask tagged 1 that holds this holder.
 */
package app.alarm.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.ItemActionListener;
import app.list.AppListAdapter;
import app.list.SelectionListener;
import app.player.tasks.PlayerTask;
import it.wellelix.R;
import model.Ruppu;

public final class ItemListHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final RecyclerView recyclerView;
    public final AppListAdapter adapter;
    public final Handler mainHandler;

    public ItemListHolder(View itemView) {
        super(itemView);
        // Bound to the main looper, so any work posted through mainHandler runs on the UI thread.
        mainHandler = new Handler(itemView.getContext().getMainLooper());
        recyclerView = itemView.findViewById(R.id.recyclerView);
        adapter = new AppListAdapter(itemView.getContext(), null);
        recyclerView.setAdapter(adapter);
        // A null item animator turns off RecyclerView's item change animations for the nested
        // list.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void bind(Ruppu item, ItemActionListener itemActionListener, boolean selectionMode, boolean selected, SelectionListener selectionListener) {
        super.bind(item, itemActionListener, selectionMode, selected, selectionListener);
        List<Ruppu> items = item.getItems();
        adapter.differ.submitList(items, new PlayerTask(1, this));
    }
}
