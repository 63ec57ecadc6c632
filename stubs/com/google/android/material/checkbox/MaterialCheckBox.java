// Stand-in for com.google.android.material.checkbox.MaterialCheckBox (check box) on Android's android.widget.CheckBox.
package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This is a plain platform CheckBox. Material's check box applies a theme overlay and Material
 * button tinting, and this one does neither.
 */
public class MaterialCheckBox extends android.widget.CheckBox {
    public MaterialCheckBox(Context context) {
        this(context, null);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
