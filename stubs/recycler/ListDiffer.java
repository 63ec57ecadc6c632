// Stand-in for androidx AsyncListDiffer: keeps the current list of a ListAdapter and turns a new list
// into insert/remove/change notifications (change payloads from the callback). Diffs on the calling
// thread, so the adapter is up to date when submitList returns.
package recycler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDiffer {
    private final RecyclerView.Adapter adapter;
    private final BaseDiffCallback callback;
    private List list;
    private List snapshot = Collections.emptyList();

    public ListDiffer(RecyclerView.Adapter adapter, BaseDiffCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public List getCurrentList() {
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /** Throws unless position..position+count-1 are in the current list. */
    public void checkPosition(int position, int count) {
        int size = getCurrentList().size();
        if (position < 0 || count < 0 || position + count > size) {
            throw new IndexOutOfBoundsException("Position " + position + " (+" + count + ") outside list of " + size);
        }
    }

    public void submitList(List newList) {
        submitList(newList, null);
    }

    /**
     * Even the same list instance is diffed again, against the copy from the last submit;
     * AsyncListDiffer skips such a submit and only runs the callback.
     */
    public void submitList(List newList, Runnable commitCallback) {
        List old = snapshot;
        list = newList;
        snapshot = newList == null ? Collections.emptyList() : new ArrayList(newList);
        dispatch(old, snapshot);
        if (commitCallback != null) commitCallback.run();
    }

    private void dispatch(List old, List now) {
        int n = old.size(), m = now.size();
        if (n == 0 || m == 0 || (long) n * m > 4_000_000L) {
            if (n > 0 && m == 0) adapter.a.f(0, n);
            else if (n == 0 && m > 0) adapter.notifyItemRangeInserted(0, m);
            else if (n > 0) adapter.notifyDataSetChanged();
            return;
        }
        boolean[][] same = new boolean[n][m];
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                same[i][j] = callback.areItemsTheSame(old.get(i), now.get(j));
                lcs[i][j] = same[i][j] ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int i = 0, j = 0, pos = 0;
        while (i < n || j < m) {
            if (i < n && j < m && same[i][j] && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                if (!callback.areContentsTheSame(old.get(i), now.get(j))) {
                    adapter.notifyItemChanged(pos, callback.getChangePayload(old.get(i), now.get(j)));
                }
                i++;
                j++;
                pos++;
            } else if (i < n && (j == m || lcs[i + 1][j] >= lcs[i][j + 1])) {
                adapter.a.f(pos, 1);
                i++;
            } else {
                adapter.notifyItemInserted(pos);
                j++;
                pos++;
            }
        }
    }
}
