package app.list;

import model.ReminderLine;

/**
 * The checklist editor behind ItemListAdapter's rows. A removed line goes to onItemRemoved; an edited
 * line and a checked/unchecked line reach onLineEdited / onLinesChanged, which editors override.
 */
public interface ItemActionHandler {
    void onItemRemoved(ReminderLine item);

    default void delete(ReminderLine item) {
        onItemRemoved(item);
    }

    default void onLineEdited() {
    }

    default void onLinesChanged() {
    }
}
