/*
 * Shows app slots and installed apps in one list of item_app_slot rows. setItems, or j, keeps the
 * list in items, submits it and reports it through listChanged. Each bind sets icon, label and
 * buttons and reattaches click lambdas that read the row at click time; removals and empty-slot
 * clicks go to listListener or to the listener object, whichever interface it implements. Rows
 * must be AppListEntry or NotificationItem, since any other row fails the cast in
 * onBindViewHolder.
 */
package app.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import adapter.AppListListener;
import adapter.ItemRemoveListener;
import androidx.recyclerview.widget.ListAdapter;
import applist.AppIconListener;
import applist.AppSlotListener;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.AppListEntry;
import recycler.BaseDiffCallback;
import notification.NotificationItem;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Rows of apps. A row is an AppListEntry (a slot of an app list: an empty slot, with no package,
 * shows the plus button) or a NotificationItem (an installed app; a null intent is still loading).
 * The listener gets the clicks: ItemClickListener a picked app, ItemRemoveListener / AppSlotListener
 * a removed slot, AppListListener / AppIconListener a click on an empty slot.
 */
public class AppListAdapter extends ListAdapter<Object, ListItemHolder> {
    /** Rows are the same object; their contents may have changed in place. */
    public static final BaseDiffCallback SAME_ROW = new BaseDiffCallback() {
        // Matching by identity and never calling contents equal makes every row that stays rebind
        // on each submission, which picks up changes made to the objects in place.
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return false;
        }
    };

    public final Context context;
    public final Object listener;
    /**
     * The last list given to setItems, the same object that was submitted; removeAt checks
     * positions against it.
     */
    public List items = new ArrayList();
    public AppListListener listListener;
    public ItemTouchHelper touchHelper;
    public boolean editable;
    public boolean compact;

    public AppListAdapter(Context context, Object listener) {
        super(SAME_ROW);
        this.context = context;
        this.listener = listener;
    }

    /** Shows this list; later changes to it are shown through the adapter's notify calls. */
    public final void j(ArrayList list) {
        setItems(list);
    }

    /**
     * Keeps the reference, so the adapter and its listeners share the caller's list object.
     */
    public final void setItems(List list) {
        items = list;
        submitList(list);
        listChanged();
    }

    public final void listChanged() {
        // listListener wins when set; otherwise the constructor's listener gets the list only if
        // it is an AppSlotListener.
        if (listListener != null) listListener.onListChanged(items);
        else if (listener instanceof AppSlotListener) ((AppSlotListener) listener).onListChanged(items);
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_slot, parent, false);
        return new ListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        Object row = getCurrentList().get(position);
        String label = null;
        boolean empty;
        if (row instanceof AppListEntry) {
            AppListEntry entry = (AppListEntry) row;
            empty = entry.getPackageName() == null;
            label = entry.getLabel();
            // Decoding happens only for a filled slot with icon bytes; every other slot gets a
            // null bitmap, clearing the recycled icon.
            Bitmap bitmap = empty || entry.getIcon() == null ? null : ImageDecoder.decodeBitmap(entry.getIcon());
            if (holder.icon != null) holder.icon.setImageBitmap(bitmap);
        } else {
            NotificationItem app = (NotificationItem) row;
            // An installed app with a null intent counts as empty, meaning still loading.
            empty = app.intent == null;
            label = app.title;
            if (holder.icon != null) holder.icon.setImageDrawable(app.icon);
        }
        if (holder.label != null) {
            holder.label.setText(label);
            // Only compact mode hides a missing label; otherwise the label view stays visible with
            // no text.
            holder.label.setVisibility(compact && label == null ? View.GONE : View.VISIBLE);
        }
        boolean slot = row instanceof AppListEntry;
        // The plus button and icon appear only on empty AppListEntry slots, and the remove button
        // only on filled slots while editable.
        if (holder.plusButton != null) holder.plusButton.setVisibility(slot && empty ? View.VISIBLE : View.GONE);
        if (holder.plusIcon != null) holder.plusIcon.setVisibility(slot && empty ? View.VISIBLE : View.GONE);
        if (holder.removeButton != null) {
            holder.removeButton.setVisibility(editable && slot && !empty ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind; the position comes from holder.c() when
            // clicked, not from this bind's position.
            holder.removeButton.setOnClickListener(v -> removeAt(holder.c()));
        }
        holder.itemView.setOnClickListener(v -> onRowClicked(holder, v));
    }

    private void removeAt(int position) {
        // Positions outside items, such as -1, are ignored.
        if (position < 0 || position >= items.size()) return;
        Object row = items.get(position);
        if (row instanceof AppListEntry && listener instanceof ItemRemoveListener) {
            ((ItemRemoveListener) listener).onItemRemoved(position, (AppListEntry) row);
            listChanged();
        }
    }

    private void onRowClicked(ListItemHolder holder, View view) {
        int position = holder.c();
        if (position < 0 || position >= getItemCount()) return;
        Object row = getCurrentList().get(position);
        if (row instanceof NotificationItem) {
            // Apps still loading, with a null intent, ignore clicks.
            if (listener instanceof ItemClickListener && ((NotificationItem) row).intent != null) {
                ((ItemClickListener) listener).onItemClick((NotificationItem) row);
            }
            return;
        }
        // Filled slots ignore row clicks; only an empty slot reports an icon click.
        if (((AppListEntry) row).getPackageName() != null) return;
        // The icon is passed only when it is a ShapeableImageView, otherwise null.
        ShapeableImageView icon = holder.icon instanceof ShapeableImageView ? (ShapeableImageView) holder.icon : null;
        if (listListener != null) listListener.onIconClicked(icon);
        else if (listener instanceof AppIconListener) ((AppIconListener) listener).onIconClick(icon);
    }
}
