/*
 * Immutable record of a picked app. AppSelectionListener builds it from a row's icon, title and
 * intent.
 */
package app.notification;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** An installed app picked for an app list: its icon, label and launch intent. */
public final class AppEntry {
    public final Drawable icon;
    public final String label;
    public final Intent launchIntent;

    public AppEntry(Drawable icon, String label, Intent launchIntent) {
        this.icon = icon;
        this.label = label;
        this.launchIntent = launchIntent;
    }
}
