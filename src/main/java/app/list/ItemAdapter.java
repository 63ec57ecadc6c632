/*
 * Binds TagSection rows into item_section views, diffed by DEFAULT_DIFF: a section keeps its
 * identity by key and is rebound when its item list differs. Each row shows the key, the item
 * count and the joined item titles, and a click starts SearchActivity with the key as extra_label.
 */
package app.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import app.tags.TagSection;
import it.wellelix.R;
import it.wellelix.ui.main.SearchActivity;
import model.Ruppu;
import recycler.BaseDiffCallback;

/**
 * The home screen's label sections: one row per label with its item count and the titles of its
 * items. A click opens the search screen narrowed to that label.
 */
public final class ItemAdapter extends ListAdapter<TagSection, ToolbarViewHolder> {
    public static final BaseDiffCallback DEFAULT_DIFF = new BaseDiffCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Sections with equal keys are the same row even when their items differ.
            return ((TagSection) oldItem).key.equals(((TagSection) newItem).key);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            List a = ((TagSection) oldItem).items, b = ((TagSection) newItem).items;
            // Two null lists count as equal; otherwise List.equals compares element by element.
            return a == null ? b == null : a.equals(b);
        }
    };

    public ItemActionListener clickListener;
    public SelectionListener selectionListener;

    public ItemAdapter(BaseDiffCallback diff) {
        super(diff);
    }

    @Override
    public ToolbarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new ToolbarViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ToolbarViewHolder holder, int position) {
        TagSection section = getItem(position);
        List items = section.items;
        // A null item list counts as zero items.
        int count = items == null ? 0 : items.size();
        if (holder.title != null) holder.title.setText(section.key);
        if (holder.subtitleView != null) holder.subtitleView.setText(String.valueOf(count));
        if (holder.detailView != null) {
            StringBuilder titles = new StringBuilder();
            // Titles are joined with ", " and no end mark: items titled Milk and Eggs give "Milk,
            // Eggs".
            for (int i = 0; i < count; i++) {
                if (i > 0) titles.append(", ");
                titles.append(((Ruppu) items.get(i)).getTitle());
            }
            holder.detailView.setText(titles);
            // With no items the detail line is hidden rather than shown empty.
            holder.detailView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        // The lambda captures this bind's section, so a recycled row opens the label it currently
        // shows.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), SearchActivity.class).putExtra("extra_label", section.key)));
    }
}
