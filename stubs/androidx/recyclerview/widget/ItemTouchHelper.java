// Stand-in for androidx.recyclerview.widget.ItemTouchHelper under its plain member names.
package androidx.recyclerview.widget;

import x0.H_2;
import x0.I_2;
import x0.y0_2;

public class ItemTouchHelper extends I_2 {
    public ItemTouchHelper(H_2 callback) {
        super(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        g(recyclerView);
    }

    public void startDrag(y0_2 holder) {
        r(holder);
    }
}
