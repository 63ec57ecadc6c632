// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: attachToRecyclerView (also g) attaches it
// to a RecyclerView, startDrag (also r) starts a drag; swipe() and move() carry a finished gesture to
// the callback.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

import x0.y0_2;

public class ItemTouchHelper {
    /**
     * Directions: 1 up, 2 down, 4 left, 8 right. Names: e() swipe directions, f() swipe threshold,
     * g() escape velocity, j() onChildDraw, k() onMove, m() onSwiped.
     */
    public abstract static class SimpleCallback {
        public int a;
        public int b;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.a = dragDirs;
            this.b = swipeDirs;
        }

        public int e() {
            return b;
        }

        public float f(y0_2 viewHolder) {
            return 0.5f;
        }

        public float g(float defaultValue) {
            return defaultValue;
        }

        /** Default drawing: the row follows the finger. */
        public void j(Canvas canvas, RecyclerView recyclerView, y0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.a.setTranslationX(dX);
            viewHolder.a.setTranslationY(dY);
        }

        public abstract boolean k(y0_2 viewHolder, y0_2 target);

        public abstract void m(y0_2 viewHolder, int direction);
    }

    public final SimpleCallback callback;
    public RecyclerView recyclerView;
    public y0_2 dragging;

    public ItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the view. No touch listener is added, so rows move only through swipe() and
     * move(), while androidx tracks touches itself.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void g(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public void startDrag(y0_2 holder) {
        // Records the holder without checking its drag flags, which androidx checks before
        // starting.
        dragging = holder;
    }

    public void r(y0_2 holder) {
        startDrag(holder);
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
