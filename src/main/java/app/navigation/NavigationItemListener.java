/*
 * Combines the Material bar listener with a drawer callback. The inherited p forwards to
 * onMenuItemPicked and returns its boolean unchanged, so one implementation serves bars, rails and
 * drawers.
 */
package app.navigation;

import android.view.MenuItem;

import app.menu.MenuModel;
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

/**
 * Told when a navigation item is picked: from a bottom bar or rail (as its item listener, p leads to
 * onMenuItemPicked), or from a drawer's menu.
 */
public interface NavigationItemListener extends OnItemSelectedListener {
    boolean onMenuItemPicked(MenuItem item);

    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    @Override
    default boolean p(MenuItem item) {
        return onMenuItemPicked(item);
    }
}
