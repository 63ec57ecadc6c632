// Stand-in for com.google.android.material.navigationrail.NavigationRailView (vertical bar); the
// padding flags say whether system insets pad it (null: follow fitsSystemWindows).
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.navigation.NavigationBarView;

public class NavigationRailView extends NavigationBarView {
    /**
     * Neither flag is read anywhere in this stub, so insets never pad the rail.
     */
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        this(context, null);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
