// Stand-in for androidx.recyclerview.widget.ListAdapter: an adapter over a submitted list, diffed by
// its ItemCallback (recycler.BaseDiffCallback) so only changed rows are rebound.
package androidx.recyclerview.widget;

import java.util.List;

import recycler.BaseDiffCallback;
import recycler.ListDiffer;
import x0.y0_2;

public abstract class ListAdapter<T, VH extends y0_2> extends RecyclerView.Adapter<VH> {
    public final ListDiffer differ;

    protected ListAdapter(BaseDiffCallback diffCallback) {
        this.differ = new ListDiffer(this, diffCallback);
    }

    public void submitList(List<T> list) {
        differ.submitList(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void j(List list) {
        submitList((List<T>) list);
    }

    public void submitList(List<T> list, Runnable commitCallback) {
        differ.submitList(list, commitCallback);
    }

    @SuppressWarnings("unchecked")
    public List<T> getCurrentList() {
        return differ.getCurrentList();
    }

    protected T getItem(int position) {
        return getCurrentList().get(position);
    }

    /** getItem (under the short name the code calls). */
    public final T i(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }
}
