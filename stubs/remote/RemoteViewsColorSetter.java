// Stand-in for androidx.core.widget.RemoteViewsCompat colour setters (API 31+ RemoteViews.setColorStateList)
// applied to the views of the app's notification layouts.
package remote;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

import it.wellelix.R;

public final class RemoteViewsColorSetter {
    private RemoteViewsColorSetter() {}

    /** Text and icon colour of the title and the play/stop icon. */
    public static void applyTint(RemoteViews views, ColorStateList color) {
        views.setColorStateList(R.id.noti_title, "setTextColor", color);
        views.setColorStateList(R.id.noti_play_icon, "setImageTintList", color);
    }

    public static void applySecondaryTint(RemoteViews views, ColorStateList color) {
        views.setColorStateList(R.id.noti_progress_bar, "setSecondaryProgressTintList", color);
    }

    public static void applyProgressTint(RemoteViews views, ColorStateList color) {
        views.setColorStateList(R.id.noti_progress_bar, "setProgressTintList", color);
    }
}
