// Stand-in for androidx RecyclerView.Adapter (generated name x0.P_2): holders are created, bound and
// kept up to date by every RecyclerView it is attached to, through the observer a.
package x0;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public abstract class P_2<VH extends y0_2> {
    public final Observable a = new Observable();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    /** submitList (obfuscated name): only list adapters take a whole list. */
    public void j(List list) {
        throw new UnsupportedOperationException("not a list adapter");
    }

    /** Item count (obfuscated name). */
    public final int a() {
        return getItemCount();
    }

    public final void notifyDataSetChanged() { a.changed(); }
    public final void notifyItemChanged(int position) { a.rangeChanged(position, 1, null); }
    public final void notifyItemChanged(int position, Object payload) { a.rangeChanged(position, 1, payload); }
    public final void notifyItemRangeChanged(int position, int count) { a.rangeChanged(position, count, null); }
    public final void notifyItemInserted(int position) { a.rangeInserted(position, 1); }
    public final void notifyItemRangeInserted(int position, int count) { a.rangeInserted(position, count); }
    public final void notifyItemRemoved(int position) { a.f(position, 1); }
    public final void notifyItemRangeRemoved(int position, int count) { a.f(position, count); }
    public final void notifyItemMoved(int from, int to) { a.moved(from, to); }

    /** The adapter's observers: the RecyclerViews showing it. */
    public static final class Observable {
        final List<RecyclerView> views = new ArrayList<>();

        public void register(RecyclerView v) { if (!views.contains(v)) views.add(v); }
        public void unregister(RecyclerView v) { views.remove(v); }
        public void changed() { for (RecyclerView v : new ArrayList<>(views)) v.onDataSetChanged(); }
        public void rangeChanged(int pos, int count, Object payload) {
            List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (RecyclerView v : new ArrayList<>(views)) v.onItemRangeChanged(pos, count, payloads);
        }
        public void rangeInserted(int pos, int count) { for (RecyclerView v : new ArrayList<>(views)) v.onItemRangeInserted(pos, count); }
        /** Range removed (obfuscated name). */
        public void f(int pos, int count) { for (RecyclerView v : new ArrayList<>(views)) v.onItemRangeRemoved(pos, count); }
        /** Range changed with a payload (obfuscated name). */
        public void d(int pos, Object payload, int count) { rangeChanged(pos, count, payload); }
        /** Range inserted (obfuscated name). */
        public void e(int pos, int count) { rangeInserted(pos, count); }
        public void moved(int from, int to) { for (RecyclerView v : new ArrayList<>(views)) v.onItemMoved(from, to); }
    }
}
