/*
 * Bridges row clicks to app selection by turning the clicked item's icon, title and intent into an
 * AppEntry.
 */
package app.notification;

import app.list.ItemClickListener;
import notification.NotificationItem;

/** Told which installed app was picked; a tapped app row is picked through onItemClick. */
public interface AppSelectionListener extends ItemClickListener {
    void onItemCreated(AppEntry app);

    @Override
    default void onItemClick(NotificationItem item) {
        // Rows whose intent is null are ignored, so onItemCreated always receives a launch intent.
        if (item.intent != null) onItemCreated(new AppEntry(item.icon, item.title, item.intent));
    }
}
