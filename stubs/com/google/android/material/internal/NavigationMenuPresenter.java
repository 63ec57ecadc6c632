// Stand-in for Material NavigationMenuPresenter: q the menu list view, v the
// header container, S the top inset applied, Q whether the top inset pads the list.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public final LinearLayout q;
    public final LinearLayout v;
    public int S;
    public boolean Q = true;

    public NavigationMenuPresenter(Context context) {
        q = new LinearLayout(context);
        q.setOrientation(LinearLayout.VERTICAL);
        v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        q.addView(v);
    }
}
