// Stand-in for com.google.android.material.button.MaterialButtonToggleGroup (toggle button group) on Android's android.widget.LinearLayout.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialButtonToggleGroup extends android.widget.LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        this(context, null);
    }

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        // No checked-button tracking or selection rules here, unlike Material's group.
        super(context, attrs);
    }
}
