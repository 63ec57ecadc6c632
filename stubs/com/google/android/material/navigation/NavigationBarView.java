// Stand-in for Material's NavigationBarView: items from the app:menu resource,
// a click selects the item when the listener y accepts it; getOrCreateBadge() gives the first item's badge.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import com.google.android.material.badge.BadgeDrawable;

public class NavigationBarView extends LinearLayout {
    /** p() is onNavigationItemSelected. */
    public interface OnItemSelectedListener {
        boolean p(MenuItem item);
    }

    public OnItemSelectedListener y;
    private final Menu menu;
    private int selectedId;
    private BadgeDrawable badge;

    public NavigationBarView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        menu = new PopupMenu(context, this).getMenu();
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (res != 0) {
            new android.view.MenuInflater(context).inflate(res, menu);
            for (int i = 0; i < menu.size(); i++) addItemView(menu.getItem(i));
            if (menu.size() > 0) selectedId = menu.getItem(0).getItemId();
        }
    }

    private void addItemView(MenuItem item) {
        Button b = new Button(getContext());
        b.setText(item.getTitle());
        b.setId(item.getItemId());
        b.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
        addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Menu getMenu() {
        return menu;
    }

    public int getSelectedItemId() {
        return selectedId;
    }

    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null || !item.isEnabled()) return;
        // Choosing the item that is already selected asks y again. Material first offers a
        // reselection to its reselected listener, which this stub does not have.
        if (y == null || y.p(item)) {
            selectedId = id;
            item.setChecked(true);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        y = listener;
    }

    /**
     * One badge serves the whole bar and is never drawn, whereas Material keeps a badge for each
     * menu item id.
     */
    public BadgeDrawable getOrCreateBadge() {
        if (badge == null) badge = new BadgeDrawable();
        return badge;
    }
}
