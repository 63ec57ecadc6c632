package app.list;

import java.util.List;

import model.ReminderLine;

/** Drag callbacks of a reorderable checklist: a drag starts on a row, the rows are reordered. */
public interface DragCallbacks {
    void onStartDrag(ItemViewHolder holder);

    void onItemsReordered(List<ReminderLine> newItems);
}
