/*
 * Wraps a platform Menu in a fixed field so callbacks such as MenuCallback can receive it.
 */
package app.menu;

import android.view.Menu;

/** A menu being shown (the menu builder of a navigation view). */
public class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
