// Stand-in for com.google.android.material.navigation.NavigationView: the drawer's menu (app:menu),
// C the menu presenter (header and list views), D the item listener. Each time it is shown, the
// list holds one row per visible item with its current title; a tap on a row picks that item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.NavigationMenuPresenter;

public class NavigationView extends ScrimInsetsFrameLayout {
    public final NavigationMenuPresenter C;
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
        C = new NavigationMenuPresenter(context);
        addView(C.q);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(Object listener) {
        D = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Rows are rebuilt only when the view turns visible, so menu changes made while it is
        // showing do not appear. Material's NavigationView updates its list as the menu changes.
        if (visibility != VISIBLE) return;
        C.q.removeViews(1, C.q.getChildCount() - 1);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
            C.q.addView(row);
        }
    }
}
