// Stand-in for androidx.recyclerview.widget.GridLayoutManager: lays the holders out in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSpanCount(int spanCount) {
        // No check for counts below 1, which androidx rejects.
        this.spanCount = spanCount;
        requestLayout();
    }

    /** setSpanCount (under the short name the code calls). */
    public void o1(int spanCount) {
        setSpanCount(spanCount);
    }

    @Override
    int spans() {
        return spanCount;
    }
}
