/*
 * Shows ItemTag labels with a checkbox each and keeps the user's choices in allLabels. Rows come
 * from the list submitted to ListAdapter. A row is ticked when allLabels holds a tag with the same
 * name. Ticking or unticking a row goes through CheckChangeListener, which edits allLabels and
 * passes it to the owning activity.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import model.ItemTag;
import app.tasks.AppCompatBaseActivity;
import app.ui.ClickHandler;
import it.wellelix.R;

public final class LabelAdapter extends ListAdapter<ItemTag, LabelViewHolder> {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);
    public final List<ItemTag> labels;
    public final AppCompatBaseActivity listener;
    public final ArrayList<ItemTag> allLabels;

    public LabelAdapter(List<ItemTag> labels, AppCompatBaseActivity listener) {
        super(diffCallback);
        // A null list is treated as empty, so allLabels starts empty.
        if (labels == null)
            labels = new ArrayList<>();
        this.labels = labels;
        // allLabels is a separate copy, so editing the selection leaves labels as the starting
        // set; in this class labels only seeds it.
        this.allLabels = new ArrayList<>(this.labels);
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        ItemTag label = getItem(position);

        holder.titleView.setText(label.getName());

        boolean selected = false;
        // The checked state comes from matching names against allLabels, the selection as edited
        // so far.
        for (ItemTag tag : holder.adapter.allLabels) {

            // Matching is by name, so any tag in allLabels that shares this label's name ticks the
            // row.
            if (tag.getName().equals(label.getName())) {
                selected = true;
                break;
            }
        }

        CompoundButton b = holder.checkBox;
        // The row's old listener is dropped first, so setting the state does not tick its old label.
        b.setOnCheckedChangeListener(null);
        b.setChecked(selected);
        b.setOnCheckedChangeListener(new CheckChangeListener(holder, label, 0));

        holder.itemView.setOnClickListener(new ClickHandler(3, holder));
    }

    @NonNull
    @Override
    public final LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        View itemView = inflater.inflate(R.layout.item_label, parent, false);
        LabelViewHolder holder = new LabelViewHolder(this, itemView);
        return holder;
    }
}
