/*
 * Callback that receives a single NotificationItem; ActionListAdapter holds one as its click
 * listener.
 */
package app.list;

import notification.NotificationItem;

public interface ItemClickListener {
    void onItemClick(NotificationItem notificationItem);
}
