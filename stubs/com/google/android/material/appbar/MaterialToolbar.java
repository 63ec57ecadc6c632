// Stand-in for com.google.android.material.appbar.MaterialToolbar (Material toolbar) on Android's androidx.appcompat.widget.Toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No Material styling, unlike the real class.
 */
public class MaterialToolbar extends androidx.appcompat.widget.Toolbar {
    public MaterialToolbar(Context context) {
        this(context, null);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
