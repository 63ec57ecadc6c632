// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton: a text
// button with an icon that can shrink to its collapsed (icon only) size. T / U the extended padding
// end / start; e0 the extended height setting (-1 unset, 0 wrap, -2 match).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    /** The collapsed size and paddings: b() padding start, j() padding end. */
    public interface Size {
        int getWidth();

        int getHeight();

        int b();

        int j();

        ViewGroup.LayoutParams getLayoutParams();
    }

    public int T;
    public int U;
    public int e0 = -1;

    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        U = getPaddingStart();
        T = getPaddingEnd();
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public int getCollapsedSize() {
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    public int getCollapsedPadding() {
        return (getCollapsedSize() - (int) (24 * getResources().getDisplayMetrics().density)) / 2;
    }

    public void shrink() {
        // Discards the text, whereas Material's shrink() keeps it so extend() can bring it back.
        setText(null);
    }
}
