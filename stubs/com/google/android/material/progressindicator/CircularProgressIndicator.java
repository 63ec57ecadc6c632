// Stand-in for com.google.android.material.progressindicator.CircularProgressIndicator (circular progress) on Android's android.widget.ProgressBar,
// drawn as a plain solid circle in the theme's accent colour.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class CircularProgressIndicator extends android.widget.ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(theme.getColor(0, 0xFF000000));
        theme.recycle();
        // Only the indeterminate drawable is replaced. Material draws a track and an indicator arc
        // in both modes.
        setIndeterminateDrawable(circle);
    }
}
