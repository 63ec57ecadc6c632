/*
 * Holds a header row's title, subtitle, detail, container and toolbar views, looked up once by id
 * from the inflated row, together with the ItemAdapter that created the row. findViewById returns
 * null for any id the row's layout lacks.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import it.wellelix.R;

public final class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitleView;
    public final ViewGroup container;
    public final TextView detailView;
    public final Toolbar toolbar;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Kept so code handling this row can reach the adapter that owns it.
     */
    public final ItemAdapter parentAdapter;

    public ToolbarViewHolder(ItemAdapter parentAdapter, View itemView) {
        super(itemView);

        this.parentAdapter = parentAdapter;

        this.title = itemView.findViewById(R.id.label_header);
        this.subtitleView = itemView.findViewById(R.id.label_subtitle);
        this.container = itemView.findViewById(R.id.label_container);
        this.detailView = itemView.findViewById(R.id.label_detail);
        this.toolbar = itemView.findViewById(R.id.label_toolbar);
    }
}
