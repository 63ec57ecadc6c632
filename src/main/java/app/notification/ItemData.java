/*
 * Plain holder set once in the constructor. content may be null when the holder is built from a
 * row without an intent.
 */
package app.notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A picked app row as the app-list screens take it: its icon and the intent to launch for it. */
public class ItemData {
    public final Drawable icon;
    public final Intent content;

    public ItemData(Drawable icon, Intent content) {
        this.icon = icon;
        this.content = content;
    }
}
