/*
 * Callback set for changes to checklist lines; startDrag does nothing unless an implementer
 * overrides it.
 */
package app.list;

/** Hears that the checklist's lines changed, and starts a row's drag from its handle. */
public interface ItemChangeListener {
    void onDataChanged();

    default void startDrag(ItemTouchHolder holder) {
    }
}
