/*
 * Callbacks a checklist editor implements for its rows. The two defaults turn the generic
 * ItemActionHandler events into the editor's own calls, so implementers write only the checklist
 * methods.
 */
package app.list;

import model.ReminderLine;

/**
 * The checklist editor's row callbacks: an emptied or removed line, a data change, done state. An
 * edited line checks for empty lines; a checked line is a data change.
 */
public interface ListItemCallbacks extends ItemActionHandler {
    /**
     * This is reached by default from every onLineEdited.
     */
    void onEmptyItemCheck();

    @Override
    void onItemRemoved(ReminderLine item);

    void onDataChanged();

    void updateDoneState();

    /** Drops the extra empty lines, keeping one to type into. */
    void removeExtraEmptyItems();

    @Override
    default void onLineEdited() {
        onEmptyItemCheck();
    }

    @Override
    default void onLinesChanged() {
        onDataChanged();
    }
}
