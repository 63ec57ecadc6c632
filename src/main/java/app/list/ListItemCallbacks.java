package app.list;

import model.ReminderLine;

/** The checklist editor's row callbacks: an emptied or removed line, a data change, done state. */
public interface ListItemCallbacks {
    void onEmptyItemCheck();

    void onItemRemoved(ReminderLine item);

    void onDataChanged();

    void updateDoneState();
}
