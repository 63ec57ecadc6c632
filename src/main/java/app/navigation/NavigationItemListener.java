package app.navigation;

import android.view.MenuItem;

import app.menu.MenuModel;

/** Told when a navigation item is picked: from a bottom bar or rail, or from a drawer's menu. */
public interface NavigationItemListener {
    boolean onMenuItemPicked(MenuItem item);

    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);
}
