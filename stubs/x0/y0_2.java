// Stand-in for androidx RecyclerView.ViewHolder (generated name x0.y0_2): a = itemView, c() = adapter position.
package x0;

import android.view.View;

public abstract class y0_2 {
    public final View a;
    public int position = -1;
    public int viewType;
    public androidx.recyclerview.widget.RecyclerView.Adapter owner;

    public y0_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.a = itemView;
    }

    public final int c() {
        return position;
    }
}
