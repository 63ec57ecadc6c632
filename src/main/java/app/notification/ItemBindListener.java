/*
 * Adapts row clicks to bindItem. Unlike AppSelectionListener, it forwards every click, including
 * rows with a null intent, and drops the title.
 */
package app.notification;

import app.list.ItemClickListener;
import notification.NotificationItem;

/** Takes a clicked app row of ActionListAdapter as an ItemData. */
public interface ItemBindListener extends ItemClickListener {
    void bindItem(ItemData item);

    @Override
    default void onItemClick(NotificationItem item) {
        bindItem(new ItemData(item.icon, item.intent));
    }
}
