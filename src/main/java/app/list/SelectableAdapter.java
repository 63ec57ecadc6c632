/*
 * Shows Ruppu items with one holder class per item type and tracks a multi-selection of them. Each
 * item's own type picks the layout and holder in onCreateViewHolder, and castHolder checks that
 * pairing again at bind time. A full bind gives the holder the item, the action listener, the
 * selection mode and whether the item's id is in selectedIds. A bind with a Bundle payload updates
 * only the views its keys name. toggleSelection and clearSelection edit selectedIds, report the
 * selected items and leave redrawing to updateSelectionMode.
 */
package app.list;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.alarm.ui.BaseViewHolder;
import app.alarm.ui.BitmapDetailHolder;
import app.alarm.ui.BitmapTextHolder;
import app.alarm.ui.CheckListHolder;
import app.alarm.ui.IconHolder;
import app.alarm.ui.ImageButtonHolder;
import app.alarm.ui.ItemListHolder;
import app.alarm.ui.MediaViewHolder;
import app.alarm.ui.TextPairHolder;
import app.alarm.ui.TextPairServiceHolder;
import app.alarm.ui.ThumbnailHolder;
import app.alarm.ui.TintedImageHolder;
import app.alarm.ui.TitleButtonHolder;
import util.ColorUtils;
import imaging.ImageDecoder;
import app.labels.LabelUtils;
import model.AppListEntry;
import model.ItemTag;
import model.ReminderLine;
import model.Ruppu;
import app.data.ReminderStore;
import app.util.ItemUtils;
import it.wellelix.R;
import android.transition.TransitionManager;
import android.transition.AutoTransition;

public final class SelectableAdapter extends ListAdapter<Ruppu, BaseViewHolder> {
    public final ItemActionListener actionListener;
    /**
     * May be null; every call on it in this class is guarded, and holders receive it as is on a
     * full bind.
     */
    public SelectionListener selectionListener;
    /**
     * Ids are stored as strings from String.valueOf, so each comparison with an item converts the
     * item id the same way. The list keeps selection order, and toggleSelection never adds an id
     * twice.
     */
    public final ArrayList<String> selectedIds;
    /**
     * When true, updateSelectionMode keeps selectionMode on even when asked to turn it off.
     */
    public boolean selectAll = false;
    /**
     * Passed to every full bind and to bindChecklist; in this class it changes only in
     * updateSelectionMode.
     */
    public boolean selectionMode = false;

    public SelectableAdapter(ItemActionListener actionListener) {
        // diffCallback is static, so it is initialized with the class before this constructor
        // runs, even though it is declared further down.
        super(diffCallback);
        this.actionListener = actionListener;
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public final int getItemViewType(int position) {
        // The value must be one of the types onCreateViewHolder and castHolder switch on; any
        // other value falls back to a TextPairServiceHolder.
        return getItem(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Ruppu item = getItem(position);

        boolean selected = false;

        // Linear scan; for example, item id 42 counts as selected when "42" is in selectedIds.
        for (String id : selectedIds) {
            if (id.equals(String.valueOf(item.getId()))) {
                selected = true;
                break;
            }
        }

        // castHolder returns the same object; its casts throw ClassCastException if the holder's
        // class does not match this position's type.
        holder = castHolder(holder, position);
        holder.bind(item, actionListener, selectionMode, selected, selectionListener);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder = castHolder(holder, position);
            // Only the first payload is read, and it must be a Bundle or the cast throws. Each key
            // has its own if, so one Bundle can update several views, in the order its keys come
            // out.
            Bundle bundle = (Bundle) payloads.get(0);

            for (String key : bundle.keySet()) {
                if (key.equals("extra_active")) {
                    boolean active = bundle.getBoolean(key);

                    Log.e("Adapter", "onBindViewHolder: EXTRA_ACTIVE");
                    Log.e("Adapter", "active = " + active);

                    int id;
                    if (active) {
                        id = R.drawable.ic_toggle_on;
                    } else {
                        id = R.drawable.ic_toggle_off;
                    }

                    holder.toggleButton.setIconResource(id);
                }

                if (key.equals("extra_alarm")) {
                    long duration = bundle.getLong(key);
                    Log.e("Adapter", "onBindViewHolder: EXTRA_ALARM");
                    Log.e("Adapter", "alarm = " + duration);
                    holder.bindDuration(duration);
                }

                if (key.equals("extra_drive_sync")) {
                    String id = bundle.getString(key);
                    Log.e("Adapter", "onBindViewHolder: EXTRA_DRIVE_SYNC");
                    Log.e("Adapter", "drive id = " + id);
                    // The payload's id is only logged; bindStatus reads the item now at this
                    // position. The next key works the same way with bindBackground.
                    holder.bindStatus(getItem(position));
                }

                if (key.equals("extra_wellelix_id")) {
                    String id = bundle.getString(key);
                    Log.e("Adapter", "onBindViewHolder: EXTRA_WELLELIX_ID");
                    Log.e("Adapter", "wellelix id = " + id);
                    holder.bindBackground(getItem(position));
                }

                if (key.equals("extra_list")) {
                    Log.e("Adapter", "onBindViewHolder: EXTRA_LIST");
                    Ruppu item = getItem(position);
                    // The checklist is rebuilt from the payload string, not taken from the item;
                    // the cast throws unless the row is a CheckListHolder.
                    ArrayList<ReminderLine> list = ReminderStore.parseList(bundle.getString(key));
                    ((CheckListHolder) holder).bindChecklist(list, item, selectionMode);
                }

                if (key.equals("extra_apps")) {
                    Log.e("Adapter", "onBindViewHolder: EXTRA_APPS");

                    ArrayList<AppListEntry> apps = ItemUtils.parseApps(
                            bundle.getString(key));
                    ItemListHolder h = (ItemListHolder) holder;

                    ListAdapter appsAdapter = h.adapter;

                    // A grid with at most four apps uses one column, otherwise two. The counts
                    // before and after the update decide whether a new layout manager is needed.
                    boolean wasMatrix =
                            appsAdapter.getItemCount() <= 4;

                    boolean isMorix =
                            apps.size() <= 4;

                    // Layout is unsuppressed so the nested list can lay out the new apps; the
                    // delayed post below suppresses it again.
                    h.recyclerView.suppressLayout(false);

                    appsAdapter.submitList(apps, () -> {
                        // The difference is non-zero only when the column count changes. Going
                        // from 3 apps to 6 gives |2 - 1| = 1 and a new two-column grid. Going from
                        // 5 to 7 gives |2 - 2| = 0 and keeps the current manager. This runs in the
                        // submitList commit callback, after the new list is in place.
                        if (Math.abs((isMorix ? 1 : 2) - (wasMatrix ? 1 : 2)) > 0) {
                            h.recyclerView.setLayoutManager(
                                    new GridLayoutManager(
                                            h.recyclerView.getContext(),
                                            isMorix ? 1 : 2));
                        }
                    });

                    // One second later, layout is suppressed again through the holder's handler.
                    h.mainHandler.postDelayed(() ->
                            h.recyclerView.suppressLayout(true), 1000);
                }

                if (key.equals("extra_title")) {
                    Log.e("Adapter", "onBindViewHolder: EXTRA_TITLE");
                    // Only the holder classes below show the new title; any other holder, such as
                    // ItemListHolder, is left as it was.
                    String title = bundle.getString(key);

                    // Every holder here except CheckListHolder also calls TransitionManager.a on its
                    // iconContainer. MediaViewHolder shows the title in nameView.
                    if (holder instanceof CheckListHolder) {
                        ((CheckListHolder) holder).titleView.setText(title);
                    } else if (holder instanceof TitleButtonHolder) {
                        TitleButtonHolder h = (TitleButtonHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof BitmapDetailHolder) {
                        BitmapDetailHolder h = (BitmapDetailHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof ThumbnailHolder) {
                        ThumbnailHolder h = (ThumbnailHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof BitmapTextHolder) {
                        BitmapTextHolder h = (BitmapTextHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof TextPairHolder) {
                        TextPairHolder h = (TextPairHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof TextPairServiceHolder) {
                        TextPairServiceHolder h = (TextPairServiceHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof ImageButtonHolder) {
                        ImageButtonHolder h = (ImageButtonHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof TintedImageHolder) {
                        TintedImageHolder h = (TintedImageHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof IconHolder) {
                        IconHolder h = (IconHolder) holder;
                        h.titleView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof MediaViewHolder) {
                        MediaViewHolder h = (MediaViewHolder) holder;
                        h.nameView.setText(title);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    }
                }

                if (key.equals("extra_text")) {
                    Log.e("Adapter", "onBindViewHolder: EXTRA_TEXT");
                    // Only these four holder types have a subtitle; every other row ignores this
                    // key.
                    String text = bundle.getString(key);

                    if (holder instanceof BitmapDetailHolder) {
                        BitmapDetailHolder h = (BitmapDetailHolder) holder;
                        h.subtitleView.setText(text);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof BitmapTextHolder) {
                        BitmapTextHolder h = (BitmapTextHolder) holder;
                        h.subtitleView.setText(text);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof TextPairHolder) {
                        TextPairHolder h = (TextPairHolder) holder;
                        h.subtitleView.setText(text);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    } else if (holder instanceof TextPairServiceHolder) {
                        TextPairServiceHolder h = (TextPairServiceHolder) holder;
                        h.subtitleView.setText(text);
                        AutoTransition options = new AutoTransition();
                        TransitionManager.beginDelayedTransition(h.iconContainer, options);
                    }
                }

                if (key.equals("extra_image")) {
                    String text = bundle.getString(key);
                    // The payload string is the item's link, which is only logged. The bitmap comes
                    // from the image of the item currently at this position, as in a full bind, and
                    // is null for an item without one.
                    Ruppu item = getItem(position);
                    Bitmap bitmap = ImageDecoder.decode(item.getImage());

                    Log.e("Adapter", "onBindViewHolder: EXTRA_IMAGE from " + item.getTitle() + "; " + text);

                    // ThumbnailHolder loads from the item through loadThumbnail instead of using
                    // this bitmap. CheckListHolder, TextPairHolder, TextPairServiceHolder,
                    // TitleButtonHolder and ItemListHolder get no image.
                    if (holder instanceof BitmapDetailHolder) {
                        ((BitmapDetailHolder) holder).imageView.setImageBitmap(bitmap);
                    } else if (holder instanceof BitmapTextHolder) {
                        ((BitmapTextHolder) holder).imageView.setImageBitmap(bitmap);
                    } else if (holder instanceof ThumbnailHolder) {
                        ((ThumbnailHolder) holder).loadThumbnail(item);
                    } else if (holder instanceof ImageButtonHolder) {
                        ((ImageButtonHolder) holder).imageView.setImageBitmap(bitmap);
                    } else if (holder instanceof TintedImageHolder) {
                        TintedImageHolder h = (TintedImageHolder) holder;

                        // This branch decodes its own bitmap from the item's image. It then tints
                        // the bitmap with a colour that ColorUtils.blend makes from the
                        // secondary_text and on_surface colour resources.
                        Bitmap bmp = ImageDecoder.decode(item.getImage());
                        h.imageView.setImageBitmap(bmp);

                        int color = ColorUtils.blend(
                                ContextCompat.getColor(h.itemView.getContext(),
                                        R.color.secondary_text),
                                ContextCompat.getColor(h.itemView.getContext(),
                                        R.color.on_surface));

                        h.imageView.setColorFilter(color);
                    } else if (holder instanceof IconHolder) {
                        ((IconHolder) holder).imageView.setImageBitmap(bitmap);
                    } else if (holder instanceof MediaViewHolder) {
                        ((MediaViewHolder) holder).thumbnail.setImageBitmap(bitmap);
                    }
                }

                if (key.equals("extra_label")) {
                    Log.e("Adapter", "onBindViewHolder: EXTRA_LABEL");

                    String labelString = bundle.getString(key);
                    // The payload carries the labels as one string, which LabelUtils turns back
                    // into ItemTag objects before the chips are bound.
                    List<ItemTag> labels = LabelUtils.deserializeLabels(labelString);

                    // Bind labels
                    holder.bindChips(labels);
                }
            }
        }
    }

    /**
     * Shared by all instances; ListAdapter uses it to work out which rows changed when a new list
     * is submitted.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(1);

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layout;

        // This switch, the holder switch below and castHolder must agree on each type number. For
        // example, type 3 inflates item_check_list into a CheckListHolder.
        switch (viewType) {
            case 0:
                layout = R.layout.item_bitmap_detail;
                break;
            case 1:
                layout = R.layout.item_bitmap_text;
                break;
            case 2:
                layout = R.layout.item_text_pair_service;
                break;
            case 3:
                layout = R.layout.item_check_list;
                break;
            case 4:
                layout = R.layout.item_thumbnail;
                break;
            case 5:
                layout = R.layout.item_text_pair;
                break;
            case 6:
                layout = R.layout.item_image_button;
                break;
            case 7:
                layout = R.layout.item_tinted_image;
                break;
            case 8:
                layout = R.layout.item_media;
                break;
            case 9:
                layout = R.layout.item_icon;
                break;
            case 10:
                layout = R.layout.item_title_button;
                break;
            case 11:
                layout = R.layout.item_app_list;
                break;
            default:
                // Unknown types get the fallback layout paired with a TextPairServiceHolder, the
                // same holder class type 2 uses.
                layout = R.layout.item_fallback;
                break;
        }

        View itemView = inflater.inflate(layout, parent, false);

        BaseViewHolder holder;

        switch (viewType) {
            case 0:
                holder = new BitmapDetailHolder(itemView);
                break;
            case 1:
                holder = new BitmapTextHolder(itemView);
                break;
            case 2:
                holder = new TextPairServiceHolder(itemView);
                break;
            case 3:
                holder = new CheckListHolder(itemView);
                break;
            case 4:
                holder = new ThumbnailHolder(itemView);
                break;
            case 5:
                holder = new TextPairHolder(itemView);
                break;
            case 6:
                holder = new ImageButtonHolder(itemView);
                break;
            case 7:
                holder = new TintedImageHolder(itemView);
                break;
            case 8:
                holder = new MediaViewHolder(itemView);
                break;
            case 9:
                holder = new IconHolder(itemView);
                break;
            case 10:
                holder = new TitleButtonHolder(itemView);
                break;
            case 11:
                holder = new ItemListHolder(itemView);
                break;
            default:
                holder = new TextPairServiceHolder(itemView);
                break;
        }

        return holder;
    }

    /**
     * Flips itemId into or out of selectedIds, reports the new selection, then lets
     * updateSelectionMode decide how much to redraw. With nothing selected, toggling id 7 at
     * position 3 stores "7" and reports a one-item list. It then turns selection mode on, which
     * rebinds every row. Toggling 7 again empties the list and turns the mode off, unless
     * selectAll is set.
     */
    public final void toggleSelection(int itemId, int position) {
        ArrayList<String> selected = selectedIds;

        if (selected.contains(String.valueOf(itemId))) {
            selected.remove(String.valueOf(itemId));
        } else {
            selected.add(String.valueOf(itemId));
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedItems());
        }

        // The mode follows whether anything is still selected; position is the row refreshed when
        // the mode stays the same.
        updateSelectionMode(position, !selected.isEmpty());
    }

    /**
     * Clears the selection and asks for selection mode off before reporting the empty selection.
     * Here the mode callback, if it fires, comes before onSelectionChanged, the reverse of
     * toggleSelection's order.
     */
    public final void clearSelection() {
        selectedIds.clear();
        // If selection mode was already off, this only refreshes the row at position 0.
        updateSelectionMode(0, false);

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedItems());
        }
    }

    /**
     * Returns the holder it was given. The casts only check that its class matches the view type
     * at position, and throw ClassCastException otherwise.
     */
    public final BaseViewHolder castHolder(@NonNull BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder = (BitmapDetailHolder) holder;
                break;
            case 1:
                holder = (BitmapTextHolder) holder;
                break;
            case 2:
                holder = (TextPairServiceHolder) holder;
                break;
            case 3:
                holder = (CheckListHolder) holder;
                break;
            case 4:
                holder = (ThumbnailHolder) holder;
                break;
            case 5:
                holder = (TextPairHolder) holder;
                break;
            case 6:
                holder = (ImageButtonHolder) holder;
                break;
            case 7:
                holder = (TintedImageHolder) holder;
                break;
            case 8:
                holder = (MediaViewHolder) holder;
                break;
            case 9:
                holder = (IconHolder) holder;
                break;
            case 10:
                holder = (TitleButtonHolder) holder;
                break;
            case 11:
                holder = (ItemListHolder) holder;
                break;
            default:
                holder = (TextPairServiceHolder) holder;
                break;
        }
        return holder;
    }

    /**
     * Turns selectedIds back into items from the current list, in selection order. Each id is
     * matched against every item, so an id with no item in the list adds nothing, and items
     * sharing an id are all added. The cost is the number of selected ids times the list size.
     */
    public final ArrayList<Ruppu> getSelectedItems() {
        ArrayList<String> selected = selectedIds;

        if (selected.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<Ruppu> res = new ArrayList<>();

        for (String id : (List<String>) selected) {
            for (Ruppu item : getCurrentList()) {
                if (id.equals(String.valueOf(item.getId()))) {
                    res.add(item);
                }
            }
        }

        return res;
    }

    /**
     * If mode already matches, only the row at position is redrawn. Otherwise every row is
     * rebound, since each bind uses the mode, and the listener hears the final mode. selectAll
     * overrides a request to turn the mode off. With selectAll and selectionMode both true, a call
     * with false takes this branch, sets the mode false and then true again, rebinds all rows and
     * reports true.
     */
    public final void updateSelectionMode(int position, boolean mode) {
        if (mode == selectionMode) {
            notifyItemChanged(position);
        } else {
            selectionMode = mode;

            if (this.selectAll) {
                selectionMode = true;
            }

            notifyDataSetChanged();

            if (selectionListener != null) {
                selectionListener.onSelectionModeChanged(selectionMode);
            }
        }
    }
}
