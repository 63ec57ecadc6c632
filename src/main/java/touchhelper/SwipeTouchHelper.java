package touchhelper;

import androidx.recyclerview.widget.RecyclerView;

import x0.H_2;
import x0.I_2;

/** The touch helper of the app-list editor's slots, attached with attach(...). */
public final class SwipeTouchHelper extends I_2 {
    public SwipeTouchHelper(H_2 callback) {
        super(callback);
    }

    public final void attach(RecyclerView recyclerView) {
        g(recyclerView);
    }
}
