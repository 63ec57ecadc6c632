// Stand-in for Material NavigationBarView (generated name X2.k_2): items from the app:menu resource,
// a click selects the item when the listener y accepts it; b() gives the first item's badge.
package X2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class k_2 extends LinearLayout {
    public static int z;
    public i_2 y;
    private final Menu menu;
    private int selectedId;
    private E2.a_2 badge;

    public k_2(Context context, AttributeSet attrs, int orientation) {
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
        if (y == null || y.p(item)) {
            selectedId = id;
            item.setChecked(true);
        }
    }

    public void setOnItemSelectedListener(i_2 listener) {
        y = listener;
    }

    /** getOrCreateBadge. */
    public E2.a_2 b() {
        if (badge == null) badge = new E2.a_2();
        return badge;
    }
}
