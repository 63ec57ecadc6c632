// Stand-in for androidx ItemTouchHelper (generated name x0.I_2): g() attaches it to a RecyclerView,
// r() starts a drag; swipe() and move() carry a finished gesture to the callback.
package x0;

import androidx.recyclerview.widget.RecyclerView;

public class I_2 {
    public final H_2 callback;
    public RecyclerView recyclerView;
    public y0_2 dragging;

    public I_2(H_2 callback) {
        this.callback = callback;
    }

    public void g(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void r(y0_2 holder) {
        dragging = holder;
    }

    /** A swipe of the row at position in direction (4 left, 8 right); false if not allowed. */
    public boolean swipe(int position, int direction) {
        y0_2 h = recyclerView == null ? null : recyclerView.F(position);
        if (h == null || (callback.e() & direction) == 0) return false;
        float dx = (direction == 4 ? -1 : 1) * Math.max(1, h.a.getWidth());
        callback.j(null, recyclerView, h, dx, 0f, 1, true);
        callback.j(null, recyclerView, h, 0f, 0f, 1, false);
        callback.m(h, direction);
        return true;
    }

    /** A drag of the row at from onto the row at to; returns what the callback's onMove returns. */
    public boolean move(int from, int to) {
        y0_2 a = recyclerView == null ? null : recyclerView.F(from);
        y0_2 b = recyclerView == null ? null : recyclerView.F(to);
        if (a == null || b == null || callback.a == 0) return false;
        boolean moved = callback.k(a, b);
        dragging = null;
        return moved;
    }
}
