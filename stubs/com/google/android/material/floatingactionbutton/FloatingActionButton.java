// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (FAB) on Android's android.widget.ImageButton:
// a circle in the theme's accent colour with the icon in its middle.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class FloatingActionButton extends android.widget.ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    /**
     * Reads no app attributes such as backgroundTint, fabSize or elevation, which Material's FAB
     * applies.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(theme.getColor(0, 0xFF000000));
        theme.recycle();
        setBackground(circle);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
