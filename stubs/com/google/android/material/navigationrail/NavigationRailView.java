// Stand-in for com.google.android.material.navigationrail.NavigationRailView (vertical bar); the
// padding flags say whether system insets pad it (null: follow fitsSystemWindows).
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationRailView extends X2.k_2 {
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        this(context, null);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
