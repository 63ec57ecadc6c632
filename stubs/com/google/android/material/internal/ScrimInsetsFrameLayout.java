// Stand-in for Material ScrimInsetsFrameLayout: v the last insets rect, q the
// scrim drawn over them.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Never draws q over the insets or fills v from them, unlike Material's layout, which does both.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect v;
    public Drawable q;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
