// Stand-in for androidx.recyclerview.widget.RecyclerView: keeps one holder per adapter item (created by
// view type, bound as a child view), lays them out in rows of the layout manager's span count, and
// applies the adapter's change notifications (with payloads) to the holders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x0.y0_2;

/**
 * Unlike androidx, which creates and binds holders only for rows on screen and recycles the rest,
 * every item here gets its own child view at once. Measure and layout cost therefore grow with the
 * item count, and the view never scrolls its own content.
 */
public class RecyclerView extends ViewGroup {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<y0_2> holders = new ArrayList<>();
    private boolean suppressed;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            String lm = attrs.getAttributeValue(APP_NS, "layoutManager");
            // Only a name containing Grid is honored. Any other layoutManager attribute leaves
            // none set, while androidx instantiates the named class by reflection.
            if (lm != null && lm.contains("Grid")) {
                int spanRes = attrs.getAttributeResourceValue(APP_NS, "spanCount", 0);
                int spans = spanRes != 0 ? context.getResources().getInteger(spanRes) : attrs.getAttributeIntValue(APP_NS, "spanCount", 1);
                setLayoutManager(new GridLayoutManager(context, Math.max(1, spans)));
            }
        }
    }

    /** Holders are created, bound and kept up to date by every RecyclerView the adapter is attached to, through the observer a. */
    public abstract static class Adapter<VH extends y0_2> {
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

        /** submitList (short name): only list adapters take a whole list. */
        public void j(List list) {
            throw new UnsupportedOperationException("not a list adapter");
        }

        /** Item count (short name). */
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
            /** Range removed (short name). */
            public void f(int pos, int count) { for (RecyclerView v : new ArrayList<>(views)) v.onItemRangeRemoved(pos, count); }
            /** Range changed with a payload (short name). */
            public void d(int pos, Object payload, int count) { rangeChanged(pos, count, payload); }
            /** Range inserted (short name). */
            public void e(int pos, int count) { rangeInserted(pos, count); }
            public void moved(int from, int to) { for (RecyclerView v : new ArrayList<>(views)) v.onItemMoved(from, to); }
        }
    }

    /** Base of the layout managers: it decides how many holders share a row. */
    public abstract static class LayoutManager {
        RecyclerView view;

        int spans() {
            return 1;
        }

        void requestLayout() {
            if (view != null) view.requestLayout();
        }
    }

    public abstract static class ViewHolder extends y0_2 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Same value as getPosition here, since changes apply at once, while androidx's adapter
         * and layout positions may differ during pending updates.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.unregister(this);
        this.adapter = adapter;
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.a.register(this);
            onDataSetChanged();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.view = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Changes apply at once here, with or without an item animator. */
    public void setItemAnimator(Object animator) {
    }

    /**
     * Ignored, since no holders are ever cached or recycled here, while androidx keeps up to that
     * many detached views for reuse.
     */
    public void setItemViewCacheSize(int size) {
    }

    @Override
    public void suppressLayout(boolean suppress) {
        this.suppressed = suppress;
        if (!suppress) requestLayout();
    }

    /** scrollToPosition: brings the row at position into view. */
    public void f0(int position) {
        y0_2 h = F(position);
        // Asks the ancestors to bring the row on screen rather than scrolling itself as androidx
        // does. The request moves anything only when an enclosing scroll view honors it.
        if (h != null) requestChildRectangleOnScreen(h.a, new android.graphics.Rect(0, 0, h.a.getWidth(), h.a.getHeight()), true);
    }

    /** findViewHolderForAdapterPosition. */
    public y0_2 F(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public y0_2 findViewHolderForPosition(int position, boolean checkNewPosition) {
        return G(position, checkNewPosition);
    }

    /** findViewHolderForPosition(position, checkNewPosition). */
    public y0_2 G(int position, boolean checkNewPosition) {
        return F(position);
    }

    private y0_2 create(int position) {
        int type = adapter.getItemViewType(position);
        y0_2 h = adapter.onCreateViewHolder(this, type);
        h.viewType = type;
        h.owner = adapter;
        return h;
    }

    @SuppressWarnings("unchecked")
    private void bind(y0_2 h, int position, List<Object> payloads) {
        h.position = position;
        adapter.onBindViewHolder(h, position, payloads);
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    public void onDataSetChanged() {
        if (adapter == null) return;
        int n = adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = adapter.getItemViewType(i);
            if (i < holders.size() && holders.get(i).viewType == type) {
                bind(holders.get(i), i, Collections.emptyList());
                continue;
            }
            y0_2 h = create(i);
            if (i < holders.size()) {
                removeView(holders.get(i).a);
                holders.set(i, h);
            } else {
                holders.add(h);
            }
            addView(h.a, i);
            bind(h, i, Collections.emptyList());
        }
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).a);
        requestLayout();
    }

    public void onItemRangeChanged(int pos, int count, List<Object> payloads) {
        if (adapter == null) return;
        for (int i = pos; i < pos + count && i < holders.size(); i++) {
            y0_2 h = holders.get(i);
            if (h.viewType != adapter.getItemViewType(i)) {
                removeView(h.a);
                h = create(i);
                holders.set(i, h);
                addView(h.a, i);
                payloads = Collections.emptyList();
            }
            bind(h, i, payloads);
        }
    }

    public void onItemRangeInserted(int pos, int count) {
        if (adapter == null) return;
        for (int i = pos; i < pos + count; i++) {
            y0_2 h = create(i);
            holders.add(i, h);
            addView(h.a, i);
        }
        renumber();
        for (int i = pos; i < pos + count; i++) bind(holders.get(i), i, Collections.emptyList());
        requestLayout();
    }

    public void onItemRangeRemoved(int pos, int count) {
        for (int i = 0; i < count && pos < holders.size(); i++) {
            y0_2 h = holders.remove(pos);
            h.position = -1;
            removeView(h.a);
        }
        renumber();
        requestLayout();
    }

    public void onItemMoved(int from, int to) {
        if (from < 0 || from >= holders.size() || to < 0 || to >= holders.size()) return;
        y0_2 h = holders.remove(from);
        holders.add(to, h);
        removeView(h.a);
        addView(h.a, to);
        renumber();
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int spans() {
        // Without a layout manager the children still stack in one column, while androidx skips
        // layout entirely then.
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spans());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int spans = spans();
        int cell = inner / spans;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), lp.leftMargin + lp.rightMargin, lp.width);
            int ch = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.topMargin + lp.bottomMargin, lp.height);
            c.measure(cw, ch);
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (suppressed) return;
        int spans = spans();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int x = getPaddingLeft() + (i % spans) * cell + lp.leftMargin;
            c.layout(x, y + lp.topMargin, x + c.getMeasuredWidth(), y + lp.topMargin + c.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % spans == spans - 1) {
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
