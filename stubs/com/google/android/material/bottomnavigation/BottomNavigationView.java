// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (horizontal bar).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;

public class BottomNavigationView extends X2.k_2 {
    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }
}
