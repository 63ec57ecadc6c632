package app.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Toolbar row. It keeps its ItemAdapter and finds its title, subtitle, container, detail and
 * toolbar views by id once, at creation.
 */
public final class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitleView;
    public final ViewGroup container;
    public final TextView detailView;
    public final Toolbar toolbar;

    public static final int DEFAULT_TYPE = 0;

    public final ItemAdapter parentAdapter;

    public ToolbarViewHolder(ItemAdapter parentAdapter, View itemView) {
        super(itemView);

        this.parentAdapter = parentAdapter;

        this.title = itemView.findViewById(2131296692);
        this.subtitleView = itemView.findViewById(2131296685);
        this.container = itemView.findViewById(2131296918);
        this.detailView = itemView.findViewById(2131296919);
        this.toolbar = itemView.findViewById(2131296688);
    }
}
