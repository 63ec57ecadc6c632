/*
 * Looks up a label row's title and checkbox once, by id, from the inflated row, and keeps the
 * adapter that created it.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import it.wellelix.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final CheckBox checkBox;
    /**
     * Lets the row's checkbox listener reach the adapter's allLabels and listener.
     */
    public final LabelAdapter adapter;

    public LabelViewHolder(LabelAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.label_title);
        this.checkBox = itemView.findViewById(R.id.label_check);
    }
}
