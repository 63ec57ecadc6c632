// Stand-in for androidx.core.view.MenuCompat (generated name Q.o_2): a() enables group dividers.
package Q;

import android.view.Menu;

public final class o_2 {
    public static void a(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
