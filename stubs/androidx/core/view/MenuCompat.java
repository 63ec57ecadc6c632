// Stand-in for androidx.core.view.MenuCompat.
package androidx.core.view;

import android.view.Menu;

public final class MenuCompat {
    /**
     * Calls the API-28 platform method.
     */
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
