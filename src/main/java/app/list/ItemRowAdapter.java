/*
 * Shows Ruppu items as rows of item_row or item_row_selectable. onCreateViewHolder picks the
 * layout from whether callback is set and ignores the view type; onBindViewHolder fills each
 * holder from the item's type, and submitList mirrors each submitted list into items. A row gets a
 * click listener only when its holder's adapter has a callback, so callback must be set before
 * rows are created and bound.
 */
package app.list;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import app.common.ItemClickListener;
import app.home.HomeCallback;
import imaging.ImageDecoder;
import it.wellelix.R;
import model.AppListEntry;
import model.ReminderLine;
import model.Ruppu;

/**
 * Adapter over Ruppu items whose view type is the item's own type. Every bind resets the swipe
 * state and then rebuilds the icon, title, subtitle and thumbnail from the item.
 */
public class ItemRowAdapter extends ListAdapter<Ruppu, ItemViewHolder> {
    /**
     * One static ItemDiffCallback instance is shared by every adapter of this class.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
    /**
     * The list most recently passed to submitList, null after a null submission.
     */
    public List<Ruppu> items;
    public final WellelixDao owner;
    public boolean active;

    public ItemRowAdapter(WellelixDao owner) {
        super(diffCallback);
        this.owner = owner;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type equals the item type, so holders are pooled per type even though the
        // layout depends only on callback.
        return getItem(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Ruppu item = getItem(position);

        // Holders are recycled, so translation and icon alpha left over from a swipe on an earlier
        // item go back to resting values before anything else is bound.
        holder.contentContainer.setTranslationX(0f);
        holder.rightIcon.setAlpha(0f);
        holder.checkIcon.setAlpha(0f);

        // Picture shown for the item type
        int resId = 0;
        // Types 9 and 11 share one icon. Any type outside 0 to 11 leaves resId at 0.
        switch (item.getType()) {
            case 0:
                resId = R.drawable.ic_type_contact;
                break;
            case 1:
                resId = R.drawable.ic_type_link;
                break;
            case 2:
                resId = R.drawable.ic_type_note;
                break;
            case 3:
                resId = R.drawable.ic_type_list;
                break;
            case 4:
                resId = R.drawable.ic_type_image;
                break;
            case 5:
                resId = R.drawable.ic_type_location;
                break;
            case 6:
                resId = R.drawable.ic_type_file;
                break;
            case 7:
                resId = R.drawable.ic_type_qr;
                break;
            case 8:
                resId = R.drawable.ic_type_audio;
                break;
            case 9:
            case 11:
                resId = R.drawable.ic_type_apps;
                break;
            case 10:
                resId = R.drawable.ic_type_alarm;
                break;
        }

        holder.leftIcon.setImageResource(resId);

        String title;
        // Type 11 shows a fixed string resource as its title instead of the item's own title.
        if (item.getType() == 11) {
            title = holder.itemView.getContext().getString(R.string.app_list_title);
        } else {
            title = item.getTitle();
        }

        holder.titleView.setText(title);
        String subtitle;
        // Entries are joined with ", " and the last one gets ".", so ["A", "B"] gives "A, B.". An
        // empty list gives "", and a null list gives placeholder text.
        if (item.getType() == 11) {
            List<AppListEntry> apps = item.getApps();
            StringBuilder b = new StringBuilder();
            if (apps == null) {
                subtitle = "Apps is null";
            } else {
                for (int i = 0; i < apps.size(); i++) {
                    b.append(apps.get(i).getName());
                    if (i < apps.size() - 1) {
                        b.append(", ");
                    } else {
                        b.append(".");
                    }
                }
                subtitle = b.toString();
            }
        } else if (item.getType() == 3) {
            List<ReminderLine> l = item.getChecklist();
            if (l == null) {
                subtitle = "List is null";
            } else {
                StringBuilder b = new StringBuilder();

                for (int i = 0; i < l.size(); i++) {
                    // A null line text adds nothing, but its separator is still added: lines
                    // "Milk" and null give "Milk, .".
                    b.append(l.get(i).getText() == null ? "" : l.get(i).getText());
                    if (i < l.size() - 1) {
                        b.append(", ");
                    } else {
                        b.append(".");
                    }
                }
                subtitle = b.toString();
            }
        } else {
            // Every other type shows the item's text as it is, null included.
            subtitle = item.getText();
        }

        holder.subtitleView.setText(subtitle);
        // The subtitle shows only for types 0, 1, 2, 3, 5 and 11. Its text is still set for the
        // other types while the view is hidden.
        holder.subtitleView.setVisibility(item.getType() == 0 ||
                item.getType() == 1 ||
                item.getType() == 2 ||
                item.getType() == 3 ||
                item.getType() == 5 ||
                item.getType() == 11
                ? View.VISIBLE : View.GONE);
        // decode returns the bitmap directly, so decoding happens within each bind.
        Bitmap bitmap = ImageDecoder.decode(item.getImage());
        holder.thumbnailView.setImageBitmap(bitmap);
        // The thumbnail shows only for types 0, 1, 4, 6, 7 and 8. The bitmap is decoded and set
        // for every type.
        holder.thumbnailView.setVisibility(item.getType() == 0 ||
                item.getType() == 1 ||
                item.getType() == 4 ||
                item.getType() == 6 ||
                item.getType() == 7 ||
                item.getType() == 8
                ? View.VISIBLE : View.GONE);

        // A click listener is attached only when the holder's adapter has a callback.
        if (holder.adapter.callback != null) {
            // A new ItemClickListener per bind holds this bind's item, so a recycled row never
            // reports an earlier item.
            holder.itemView.setOnClickListener(new ItemClickListener(holder, 1, item));
        }
    }

    /**
     * Decides both the layout of newly created holders and whether bound rows get click listeners.
     */
    public HomeCallback callback;

    @NonNull
    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int resId;
        // The layout is picked when the holder is created. Setting callback later affects only
        // holders created after that point.
        if (this.callback != null) {
            resId = R.layout.item_row_selectable;
        } else {
            resId = R.layout.item_row;
        }

        View itemView = inflater.inflate(resId, parent, false);

        return new ItemViewHolder(this, itemView);
    }

    /**
     * ListAdapter diffs asynchronously, so items can hold the new list before getCurrentList()
     * returns it.
     */
    @Override
    public final void submitList(@Nullable List<Ruppu> list) {
        super.submitList(list);
        // Set after the super call; the reference is kept as given.
        this.items = list;
    }
}
