/*
 * Builds an ItemTouchHelper from a SimpleCallback; attach is the public way to pass a RecyclerView
 * on to the inherited g method.
 */
package touchhelper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import androidx.recyclerview.widget.ItemTouchHelper;

/** The touch helper of the app-list editor's slots, attached with attach(...). */
public final class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(SimpleCallback callback) {
        super(callback);
    }

    public final void attach(RecyclerView recyclerView) {
        g(recyclerView);
    }
}
