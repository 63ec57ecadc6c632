/*
 * Gives each row a per-row Owner whose DragController starts that row's drag, so the code that
 * begins a drag can be swapped without subclassing.
 */
package app.list;

import android.view.View;

/** A checklist row dragged by its handle: owner.dragController starts the drag (ActionTouchListener kind 1). */
public abstract class ItemTouchHolder extends ListItemHolder {
    public final Owner owner = new Owner();

    public interface DragController {
        void startDrag(ItemTouchHolder holder);
    }

    public static final class Owner {
        /**
         * This is null until something assigns it; ItemSwitchHolder sets it in its constructor.
         */
        public DragController dragController;
    }

    protected ItemTouchHolder(View itemView) {
        super(itemView);
    }
}
