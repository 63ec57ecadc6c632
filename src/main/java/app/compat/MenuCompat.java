package app.compat;

import android.view.Menu;

/** Turns on the dividers between a menu's groups. */
public final class MenuCompat {
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
