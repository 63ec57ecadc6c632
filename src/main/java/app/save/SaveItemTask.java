/*
 * A Callable that builds the create screen's item, adds the activity's labels, alarm time, pinned
 * and archived flags, stamps it, and returns the id the repository insert gives.
 */
package app.save;

import java.util.concurrent.Callable;

import app.create.BaseCreateActivity;
import model.Ruppu;

/**
 * Kind 5: builds the create screen's item with its labels, reminder time, pin and archive state, and stores
 * it; the new row id is the result.
 */
public final class SaveItemTask implements Callable<Long> {
    public final int kind;
    public final BaseCreateActivity activity;

    public SaveItemTask(int kind, BaseCreateActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Long call() {
        Ruppu item = activity.buildItem();
        item.setLabels(activity.labels);
        item.setAlarmTime(activity.alarmTime);
        // The pinned flag is stored as the item's active flag.
        item.setActive(activity.pinned);
        item.setArchived(activity.archived);
        // A single clock reading keeps the timestamp and the last-modified time identical for a
        // new item.
        long now = System.currentTimeMillis();
        item.setTimeStamp(now);
        item.setLastModified(now);
        activity.firstLoad = true;
        return activity.itemRepository.insert(item);
    }
}
