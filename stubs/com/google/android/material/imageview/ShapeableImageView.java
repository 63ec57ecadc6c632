// Stand-in for com.google.android.material.imageview.ShapeableImageView (shaped image view) on Android's android.widget.ImageView.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeableImageView extends android.widget.ImageView {
    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        // The shapeAppearance attributes are ignored, and the image is not clipped to a shape.
        super(context, attrs);
    }
}
