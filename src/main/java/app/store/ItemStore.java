/*
 * Static facade over NotificationHelper: save shows an item's notification, passing commitNow
 * through unchanged, and remove takes the notification down.
 */
package app.store;

import android.content.Context;

import model.Ruppu;

/** The pinned items: an item's pinned notification shown (as NotificationHelper) or removed. */
public final class ItemStore {
    public static void save(Context context, Ruppu item, boolean commitNow) {
        app.notification.NotificationHelper.showNotification(context, item, commitNow);
    }

    public static void remove(Context context, Ruppu item) {
        app.notification.NotificationHelper.removeNotification(context, item);
    }
}
