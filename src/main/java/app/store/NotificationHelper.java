package app.store;

import android.content.Context;

import compat.NotificationCompatManager;
import imaging.ImageDecoder;
import model.Ruppu;

/** Shows or removes an item's pinned notification, building its content by the item's type. */
public final class NotificationHelper {
    public static void showNotification(Context context, Ruppu item, boolean highPriority) {
        new app.notification.NotificationHelper(context).postNotification(content(item), highPriority);
    }

    public static void removeNotification(Context context, Ruppu item) {
        new NotificationCompatManager(context).cancel(item.getId());
    }

    /** A checklist shows its lines, an app list its apps, anything else its picture and text. */
    public static ImageDecoder content(Ruppu item) {
        ImageDecoder content;
        if (item.getType() == 3) {
            content = new ImageDecoder(item.getId(), item.getName(), item.getLabels());
        } else if (item.getType() == 11) {
            content = new ImageDecoder(item.getId(), item.getItemIds());
        } else {
            content = new ImageDecoder(ImageDecoder.decodeBitmap(item.getImageBytes()), item.getName(), item.getSubtitle(), item.getId());
            content.link = item.getImageUri();
        }
        content.type = item.getType();
        return content;
    }
}
