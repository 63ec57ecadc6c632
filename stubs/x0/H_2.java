// Stand-in for androidx ItemTouchHelper.SimpleCallback (generated name x0.H_2). Directions: 1 up,
// 2 down, 4 left, 8 right. Names: e() swipe directions, f() swipe threshold, g() escape velocity,
// j() onChildDraw, k() onMove, m() onSwiped.
package x0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class H_2 {
    public int a;
    public int b;

    public H_2(int dragDirs, int swipeDirs) {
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
