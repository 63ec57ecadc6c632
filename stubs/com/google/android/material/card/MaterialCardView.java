// Stand-in for com.google.android.material.card.MaterialCardView: a frame with a background color
// (the theme's surface colour until set), stroke and elevation.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    /**
     * No corner radius is set, so corners stay square, unlike Material's rounded card.
     */
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor, strokeWidth;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:colorBackground; Material cards default to colorSurface.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        shape.setColor(a.getColor(0, 0xFFFFFFFF));
        a.recycle();
        if (getBackground() == null) setBackground(shape);
    }

    public void setCardBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        shape.setStroke(strokeWidth, color);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        shape.setStroke(width, strokeColor);
    }
}
