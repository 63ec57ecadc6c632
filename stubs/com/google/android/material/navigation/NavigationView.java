// Stand-in for com.google.android.material.navigation.NavigationView: the drawer's menu (app:menu),
// C the menu presenter (header and list views), D the item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.PopupMenu;

public class NavigationView extends W2.w_2 {
    public final W2.t_2 C;
    public Object D;
    private final Menu menu;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        // A picked drawer item goes to the menu callback, which hands it to the listener D.
        popup.setOnMenuItemClickListener(item -> new app.wellelix.dispatch.TaskDispatcher(0, this).onNavigationItemSelected(new app.menu.MenuModel(menu), item));
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (res != 0) new android.view.MenuInflater(context).inflate(res, menu);
        C = new W2.t_2(context);
        addView(C.q);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(Object listener) {
        D = listener;
    }
}
